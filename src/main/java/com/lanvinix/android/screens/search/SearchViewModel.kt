/*
 * Exposes the search repository's result, progress, filter and error LiveData, and starts searches
 * by place, by visible map bounds, with new filters, by repeating stored parameters, or by retry.
 * Dependencies are injected in init. Each search method disposes the previous subscription before
 * starting a new one, so only the latest search reaches logSearch, and onCleared disposes the last
 * one. Successful responses are reported to the analytics manager and the statistics repository.
 */
package com.lanvinix.android.screens.search

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.lanvinix.android.App
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.repository.impl.SearchRepository
import com.lanvinix.android.data.repository.impl.StatisticRepository
import com.lanvinix.android.model.api.search.SearchResponse
import com.lanvinix.android.model.api.search.SearchResultModel
import com.lanvinix.android.screens.search.filter.FilterSelection
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy because these properties are declared before the init block. An eager initializer would
     * read searchRepository before injection and throw UninitializedPropertyAccessException.
     */
    val searchResult: LiveData<SearchResultModel> by lazy { searchRepository.searchResult }

    val progress: LiveData<Boolean> by lazy { searchRepository.progress }

    val filterSelection: MutableLiveData<FilterSelection> by lazy { searchRepository.filterSelection }

    val error: LiveData<Boolean> by lazy { searchRepository.error }


    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var statisticRepository: StatisticRepository

    @Inject
    lateinit var analyticManager: AnalyticManager

    /**
     * Holds the subscription of the most recent search only; every search method overwrites it.
     */
    private var disposable: Disposable? = null
    /**
     * Width, height and scale stay 0, 0 and null until setMapSize runs, and searches started
     * before then pass those values.
     */
    private var mapWidth: Int = 0
    private var mapHeight: Int = 0
    private var mapScale: Float? = null

    init {
        (getApplication() as App).applicationComponent.inject(this)
        Timber.d("init SearchViewModel")
    }

    fun findApartments(placeId: String) {
        // Disposing first stops an older, slower search from logging after the newer one starts.
        disposable?.dispose()
        disposable = searchRepository.searchByPlace(placeId, mapWidth, mapHeight, mapScale).subscribe(
            { logSearch(it) },
            { Timber.e(it, "findApartments search failed, placeId=$placeId") })
    }

    override fun onCleared() {
        disposable?.dispose()
        disposable = null
        super.onCleared()
    }

    /**
     * Sizes this search from the camera zoom and bounds rather than from the stored map size.
     */
    fun findApartmentsByPosition(cameraPosition: CameraPosition, latLngBounds: LatLngBounds) {
        disposable?.dispose()
        disposable = searchRepository.searchByBounds(cameraPosition.zoom, latLngBounds)
            .subscribe(
                { logSearch(it) },
                { Timber.e(it, "Search at $latLngBounds failed") })
    }

    fun applyFilters(filters: FilterSelection) {
        disposable?.dispose()
        // The filters are set on the repository before the stored-parameter search starts. This is
        // the only path that passes filters to logSearch.
        searchRepository.filters = filters
        disposable = searchRepository.searchByStoredParams(mapWidth, mapHeight)
            .subscribe(
                { logSearch(it, filters) },
                { Timber.e(it, "Filter failed") })
    }

    fun repeatLastSuccessfulSearch() {
        disposable?.dispose()
        disposable = searchRepository.searchByStoredParams(mapWidth, mapHeight)
            .subscribe(
                { logSearch(it) },
                { Timber.e(it, "repeatLastSuccessfulSearch search failed") })
    }

    fun retryFailedSearch() {
        disposable?.dispose()
        disposable = searchRepository.retrySearch().subscribe(
            { logSearch(it) },
            { Timber.e(it, "retryFailedSearch search failed") })
    }

    /**
     * Stores the size only and does not start a search.
     */
    fun setMapSize(width: Int, height: Int, scale: Float) {
        mapWidth = width
        mapHeight = height
        mapScale = scale
    }

    private fun logSearch(it: SearchResponse?, filters: FilterSelection? = null) {
        // A null response is skipped without logging. With filters, two analytics events are
        // logged, filter applied and then search. Every other path logs only the search event and
        // the apartment statistics.
        it ?: return
        if (filters != null) analyticManager.logFilterApplied(
            filters,
            it.searchResult.address,
            it.searchResult.properties.total
        )
        analyticManager.logSearch(
            it.searchResult.address,
            it.searchResult.properties.total
        )
        statisticRepository.logSearchApartments(it.searchResult.properties.searchApartments)
    }
}
