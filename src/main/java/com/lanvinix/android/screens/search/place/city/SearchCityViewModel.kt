/*
 * Holds city-search state as LiveData for the fragment. It fills that state from the injected
 * repository and the Places client. Popular cities load synchronously. The nearby lookup is
 * asynchronous and writes either a place id or an error message.
 */
package com.lanvinix.android.screens.search.place.city

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.content.res.Resources

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.SearchRepository
import com.lanvinix.android.model.api.search.PopularCity
import com.lanvinix.android.screens.search.LocationState

import java.util.Arrays

import javax.inject.Inject

class SearchCityViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var placesClient: PlacesClient

    @Inject
    lateinit var searchRepository: SearchRepository

    val locationState = MutableLiveData<LocationState>()
    val popularCities = MutableLiveData<List<PopularCity>>()
    val placeResult = MutableLiveData<String>()
    val nearbyPlaceResult = MutableLiveData<String>()

    val errors = MutableLiveData<String>()

    val nearbyListener = MutableLiveData<Boolean>()

    /**
     * Requires the Application to be App. The lateinit fields below are usable only after this
     * injection.
     */
    init {
        (getApplication() as App).applicationComponent.inject(this)
    }

    fun getPopularCities(resources: Resources) {
        popularCities.value = searchRepository.getPopularCities(resources)
    }

    /**
     * Location permission is not checked here. The fragment calls this only after
     * isLocationGranted returns true.
     */
    @SuppressLint("MissingPermission")
    fun findNearbyPlace() {
        val request = FindCurrentPlaceRequest.builder(Arrays.asList(Place.Field.ID))
                .build()

        placesClient.findCurrentPlace(request)
                .addOnSuccessListener {
                    // Takes the first likelihood entry. An empty list leaves nearbyPlaceResult
                    // unchanged and posts no error.
                    if (it.placeLikelihoods.size > 0) {
                        nearbyPlaceResult.value = it.placeLikelihoods[0].place.id
                    }
                }
                .addOnFailureListener {
                    errors.value = it.message
                }
    }
}
