/*
 * Runs place autocomplete queries through the injected PlacesClient and publishes the outcomes as
 * LiveData. findPlaces posts filtered predictions to suggestions, or the failure message to
 * errors; handleAutocomplete records the chosen prediction and publishes its place id. Observers
 * such as the suggestion fragment react to these fields.
 */
package com.lanvinix.android.screens.search.place.suggestion

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanvinix.android.App
import javax.inject.Inject

class SearchSuggestionViewModel(application: Application) : AndroidViewModel(application) {

    @Inject lateinit var placesClient: PlacesClient

    val errors = MutableLiveData<String>()
    val suggestions = MutableLiveData<List<AutocompletePrediction>>()
    val lastAutocompletePrediction = MutableLiveData<AutocompletePrediction>()
    val placeResult = MutableLiveData<String>()

    // Countries and unclassified places are not offered as suggestions
    private val excludePlaces: (AutocompletePrediction) -> Boolean = {
        it.placeTypes.contains(Place.Type.COUNTRY) || it.placeTypes.contains(Place.Type.OTHER)
    }

    /**
     * Fills placesClient from the application's component; the application must be App, and
     * injection happens before any query can run.
     */
    init {
        (getApplication<App>()).applicationComponent.inject(this)
    }

    fun handleAutocomplete(autocompletePrediction: AutocompletePrediction) {
        lastAutocompletePrediction.value = autocompletePrediction
        val placeId = autocompletePrediction.placeId
        // An empty id updates only lastAutocompletePrediction and leaves placeResult unchanged.
        if (placeId.isNotEmpty()) {
            placeResult.value = placeId
        }
    }

    fun findPlaces(query: String) {
        // A fresh session token on each call makes every query its own session.
        val token = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.GEOCODE)
                .setSessionToken(token)
                .setQuery(query)
                .build()
        // Task listeners added without an executor run on the main thread, so assigning value
        // directly is allowed.
        placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener {
                    // For example, a city prediction and a country prediction leave only the city.
                    suggestions.value = it.autocompletePredictions.filterNot { prediction -> excludePlaces(prediction) }
                }
                .addOnFailureListener { error ->
                    errors.value = error.message
                }
    }
}
