/*
 * Turns a stream of typed text into filtered Places autocomplete predictions, published through
 * suggestionsResult. acceptQuery feeds a PublishSubject that debounces input, answers short
 * queries with an empty list and sends longer ones to findPlaces on the main thread. Responses are
 * published only if their query is still the latest one. The subscription lives until onCleared.
 */
package com.lanvinix.android.screens.landlord.create.creation.basic.address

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
import com.lanvinix.android.model.support.DataResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SuggestAddressViewModel(application: Application) : AndroidViewModel(application) {

    private var disposable: Disposable? = null
    /**
     * Written on the debounce thread and read in main-thread Places listeners, so it needs
     * cross-thread visibility.
     */
    @Volatile
    private var latestQuery: String? = null
    private val autoCompleteSubject = PublishSubject.create<String>()
    @Inject
    lateinit var placesClient: PlacesClient

    val suggestionsResult = MutableLiveData<DataResult<List<AutocompletePrediction>>>()
    /**
     * Returns true for country or OTHER predictions, which findPlaces then drops.
     */
    private val excludePlaces = { item: AutocompletePrediction ->
        item.placeTypes.contains(Place.Type.COUNTRY) || item.placeTypes.contains(Place.Type.OTHER)
    }

    /**
     * Injection must run before the subscription or the activity can touch placesClient.
     */
    init {
        (getApplication() as App).applicationComponent.inject(this)
        configureAutoCompleteSubject(autoCompleteSubject)
    }

    fun acceptQuery(query: String) {
        autoCompleteSubject.onNext(query)
    }

    private fun configureAutoCompleteSubject(subject: PublishSubject<String>) {
        // Example: typing "Ber" then "Berl" within 400 ms emits only "Berl"; "Be" would post an
        // empty list and be filtered out.
        disposable = subject
            .debounce(400, TimeUnit.MILLISECONDS)
            .doOnNext {
                latestQuery = it
                // postValue, because this runs off the main thread.
                if (it.length < 3) {
                    suggestionsResult.postValue(DataResult.success(emptyList()))
                }
            }
            .filter { it.length >= 3 }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    findPlaces(it)
                }
            )
    }


    private fun findPlaces(query: String) {
        suggestionsResult.value = DataResult.loading()
        val token = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.GEOCODE)
            .setSessionToken(token)
            .setQuery(query)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener {
                // Drops stale replies: if "Berl" is in flight when "Berli" passes the debounce,
                // latestQuery becomes "Berli" and the "Berl" reply is ignored.
                if (query == latestQuery) {
                    suggestionsResult.value = DataResult.success(it.autocompletePredictions.filter { !excludePlaces(it) })
                }
            }
            .addOnFailureListener {
                if (query == latestQuery) {
                    suggestionsResult.value = DataResult.error(it)
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the debounced pipeline; Places tasks already sent are not cancelled here.
        disposable?.dispose()
    }


}
