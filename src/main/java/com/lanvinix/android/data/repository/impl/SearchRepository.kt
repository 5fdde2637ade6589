/*
 * Runs listing searches against a backend service and publishes their outcome through LiveData for
 * the result, a progress flag and an error flag. Each search entry point builds or loads a
 * SearchParams, validates it, overlays the current filters and passes it to buildRequestByParams,
 * which picks the place or bounds endpoint. For first-page requests, buildRequestByParams also
 * remembers the params in tempSearchParams and persists them through the DAO. loadPage and
 * retrySearch replay tempSearchParams, so a search must have reached buildRequestByParams before
 * either is called, or the lateinit read throws. Invalid params fall back to a fixed place search
 * sized to the last recorded map dimensions.
 */
package com.lanvinix.android.data.repository.impl

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.res.Resources
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.lanvinix.android.R
import com.lanvinix.android.data.local.db.dao.SearchParamsDao
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.extention.anyTrue
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.setupResponse
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.model.api.search.Center
import com.lanvinix.android.model.api.search.MapSettings
import com.lanvinix.android.model.api.search.PopularCity
import com.lanvinix.android.model.api.search.Properties
import com.lanvinix.android.model.api.search.SearchParams
import com.lanvinix.android.model.api.search.SearchResponse
import com.lanvinix.android.model.api.search.SearchResult
import com.lanvinix.android.model.api.search.SearchResultModel
import com.lanvinix.android.model.api.support.ErrorCode
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.screens.search.filter.FilterSelection
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.nio.charset.Charset
import retrofit2.HttpException
import timber.log.Timber

class SearchRepository(
    private val lanvinixService: LanvinixService,
    private val schedulerProvider: SchedulerProvider,
    private val searchParamsDao: SearchParamsDao
) {

    /**
     * Private writable backing for the read-only LiveData below. The search methods set progress
     * through .value synchronously, so they must be called on the main thread, as
     * LiveData.setValue requires.
     */
    private val mutableSearchResult = MutableLiveData<SearchResultModel>()
    private val mutableProgress = MutableLiveData<Boolean>()
    private val mutableError = MutableLiveData<Boolean>()

    /**
     * Read each time applyFilters runs, not when a search starts. A null value sets every filter
     * field of the params to null.
     */
    var filters: FilterSelection? = null

    val filterSelection: MutableLiveData<FilterSelection> = MutableLiveData()

    val searchResult: LiveData<SearchResultModel>
        get() = mutableSearchResult

    val progress: LiveData<Boolean>
        get() = mutableProgress

    val error: LiveData<Boolean>
        get() = mutableError

    /**
     * Mutates the given SearchParams in place instead of copying it. Replaying tempSearchParams
     * therefore overwrites its filter fields with whatever filters holds at that moment.
     */
    private val applyFilters = Function<SearchParams, SearchParams> {
        it.apply {
            minPrice = filters?.minPrice
            maxPrice = filters?.maxPrice
            types = filters?.types
            bedroom = filters?.bedrooms
            baths = filters?.baths
            dog = filters?.dogs
            cat = filters?.cats
            amenities = filters?.amenities
        }
    }

    /**
     * Assigned only inside buildRequestByParams, and only when page.safe() is 0, so later pages
     * never replace the remembered first-page request.
     */
    private lateinit var tempSearchParams: SearchParams

    /**
     * Updated by searchByPlace and searchByStoredParams but not by searchByBounds. If neither has
     * run, the fallback search is sized 0 by 0.
     */
    private var lastMapWidth: Int = 0
    private var lastMapHeight: Int = 0

    /**
     * Place params need a non-blank googleId and both map sizes. Place params are matched first,
     * so their corners and zoom are never checked. Any other params need all four corners and a
     * zoom; for example, bounds with a null zoom throw SearchParamsInvalid.
     */
    private val validateParams: (SearchParams) -> SearchParams = {
        when {
            it.isPlaceParams -> {
                if (anyTrue(it.googleId.isNullOrBlank(), it.mapWidth == null, it.mapHeight == null))
                    throw SearchParamsInvalid("googleId = ${it.googleId}, mapWidth = ${it.mapWidth}, mapHeight = ${it.mapHeight}")
            }
            anyTrue(it.nwLatitude == null, it.nwLongitude == null, it.seLatitude == null, it.seLongitude == null, it.zoom == null) ->
                throw SearchParamsInvalid("nwLatitude = ${it.nwLatitude}, nwLongitude = ${it.nwLongitude}, seLatitude = ${it.seLatitude}, seLongitude = ${it.seLongitude}, zoom = ${it.zoom}")
        }
        it
    }

    /**
     * Replay the last search request for the given page with applied filters
     */
    fun loadPage(page: Int): Single<SearchResponse> {
        // A nonzero page is applied through copy, so buildRequestByParams neither replaces
        // tempSearchParams nor saves. There is no success dispatcher and no fallback, so invalid
        // params reach the caller as an error and the result LiveData is left unchanged.
        return Single
            .just(tempSearchParams)
            .map(validateParams)
            .map(applyFilters)
            .map { if (page != 0) it.copy(page = page) else it }
            .flatMap(buildRequestByParams)
            .setupResponse(schedulerProvider)
            .doOnError(ErrorDispatcher("Error while loading page $page", mutableProgress, mutableError))
    }

    /**
     * Fetch and listings from backend according to given place id and map size.
     * Call [loadPage] for pagination.
     */
    fun searchByPlace(placeId: String, mapWidth: Int, mapHeight: Int, mapScale: Float?): Single<SearchResponse> {
        // Recorded before the chain is built so that a fallback triggered in this same call uses
        // these sizes.
        lastMapWidth = mapWidth
        lastMapHeight = mapHeight

        // Progress turns on when the method is called, before anything subscribes.
        mutableProgress.value = true

        // The fallback sits after validation and filtering, so replacement params skip
        // applyFilters. Only SearchParamsInvalid triggers it; other errors go on to the
        // ErrorDispatcher.
        return Single
            .just(
                SearchParams(
                    isPlaceParams = true,
                    googleId = placeId,
                    mapWidth = mapWidth,
                    mapHeight = mapHeight,
                    mapScale = mapScale
                )
            )
            .map(validateParams)
            .map(applyFilters)
            .onErrorResumeNext(searchNewYorkIfInvalidParamsException)
            .flatMap(buildRequestByParams)
            .setupResponse(schedulerProvider)
            .doOnSuccess(ResultDispatcher(progress = mutableProgress, searchResult = mutableSearchResult, error = mutableError))
            .doOnError(
                ErrorDispatcher(
                    "Error while searching with width=$mapWidth; height=$mapHeight, placeId=$placeId",
                    mutableProgress,
                    mutableError
                )
            )
    }

    /**
     * Fetch and listings from backend according to given area bounds.
     * Call [loadPage] for pagination.
     */
    fun searchByBounds(zoom: Float, latLngBounds: LatLngBounds): Single<SearchResponse> {

        // The result is dispatched with moveCamera false, unlike the place and stored searches.
        mutableProgress.value = true

        return Single
            .just(buildBoundsBody(zoom, latLngBounds))
            .map(validateParams)
            .map(applyFilters)
            .onErrorResumeNext(searchNewYorkIfInvalidParamsException)
            .flatMap(buildRequestByParams)
            .setupResponse(schedulerProvider)
            .doOnSuccess(ResultDispatcher(false, mutableProgress, mutableSearchResult, mutableError))
            .doOnError(ErrorDispatcher("Error while searching at $latLngBounds", mutableProgress, mutableError))
    }

    /**
     * Fetch and listings from backend according to search params stored in database.
     * Call [loadPage] for pagination.
     */
    fun searchByStoredParams(mapWidth: Int, mapHeight: Int): Single<SearchResponse> {

        lastMapWidth = mapWidth
        lastMapHeight = mapHeight

        mutableProgress.value = true

        // Any failure of the DAO read or of validation, not only SearchParamsInvalid, switches to
        // the fallback params.
        return searchParamsDao
            .getSingle()
            .map(validateParams)
            .map(applyFilters)
            .onErrorResumeNext(searchNewYorkIfAnyException)
            .flatMap(buildRequestByParams)
            .setupResponse(schedulerProvider)
            .doOnSuccess(ResultDispatcher(progress = mutableProgress, searchResult = mutableSearchResult, error = mutableError))
            .doOnError(ErrorDispatcher("Error while searching by stored params", mutableProgress, mutableError))
    }

    fun retrySearch(): Single<SearchResponse> {
        // moveCamera follows the stored params' type, so a retried bounds search leaves the camera
        // where it is. Unlike the first search, this call has no fallback.
        return Single.just(tempSearchParams)
            .map(validateParams)
            .map(applyFilters)
            .flatMap(buildRequestByParams)
            .setupResponse(schedulerProvider)
            .doOnSuccess(
                ResultDispatcher(
                    tempSearchParams.isPlaceParams,
                    mutableProgress,
                    mutableSearchResult,
                    mutableError
                )
            )
            .doOnError(ErrorDispatcher("Retry search failed", mutableProgress, mutableError))
    }

    /**
     * Reads and parses the raw JSON resource synchronously on the caller's thread. Lines are
     * joined without separators, which JSON tolerates.
     */
    fun getPopularCities(resources: Resources): List<PopularCity> {
        val stream = resources.openRawResource(R.raw.popular_cities)
        val writer = StringWriter()
        val reader = BufferedReader(InputStreamReader(stream, Charset.forName("UTF-8")))
        reader.forEachLine { writer.write(it) }
        return Gson().fromJson(writer.toString(), Array<PopularCity>::class.java).toList()
    }

    /**
     * Runs inside flatMap, so tempSearchParams is assigned when the chain executes, before the
     * network call and whatever its outcome.
     */
    private val buildRequestByParams: (SearchParams) -> Single<Response<SearchResponse>> = { searchParams ->

        val isPlaceRequest = searchParams.isPlaceParams
        val shouldSaveParams = searchParams.page.safe() == 0

        if (shouldSaveParams) {
            tempSearchParams = searchParams
        }

        lanvinixService
            .let {
                if (isPlaceRequest) {
                    // Only the bounds request gets the empty-result recovery. Errors from the
                    // place request propagate unchanged.
                    it.searchPlace(searchParams, "NewAmenitiesFormat")
                } else {
                    it.searchBounds(searchParams).onErrorResumeNext(showEmptyResultsIfNoPlaceFound)
                }
            }
            .let { if (shouldSaveParams) it.flatMap { response -> saveSearchParams(searchParams, response) } else it }
    }

    /**
     * doOnError only logs: a failed database write still fails the whole search, even though the
     * network response succeeded.
     */
    private fun saveSearchParams(searchParams: SearchParams, response: Response<SearchResponse>) =
        Single
            .fromCallable { searchParamsDao.insertOrReplace(searchParams) }
            .doOnError(Timber::e)
            .flatMap { Single.just(response) }

    /**
     * If search can't be performed
     * then return "search can not be performed" result
     */
    private val showEmptyResultsIfNoPlaceFound: (Throwable) -> Single<Response<SearchResponse>> = { throwable ->
        Timber.w(throwable)
        when (throwable) {
            is HttpException -> {
                // Gson returns null for a null body, which the safe calls on the next line absorb.
                val errorBody = throwable.response().errorBody()?.string()
                val errorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)

                // Only this backend error code becomes an empty result; any other HTTP error is
                // rethrown to the ErrorDispatcher.
                if (errorResponse?.error?.code == ErrorCode.SEARCH_CANNOT_BE_PERFORMED.code) {
                    Single.just(buildMiddleOfNowhereResult())
                } else throw throwable
            }
            else -> throw throwable
        }
    }

    /**
     * Used by the place and bounds searches, where only a validation failure should be replaced
     * and other errors rethrown.
     */
    private val searchNewYorkIfInvalidParamsException: (Throwable) -> Single<SearchParams> = {
        Timber.w(it)
        when (it) {
            is SearchParamsInvalid -> Single.just(getNewYorkParams())
            else -> throw it
        }
    }

    /**
     * Used for stored params, where a failed or empty database read is also replaced.
     */
    private val searchNewYorkIfAnyException: (Throwable) -> Single<SearchParams> = {
        Timber.w(it)
        Single.just(getNewYorkParams())
    }

    /**
     * The moveCamera default takes effect only when the other arguments are passed by name, as
     * searchByPlace and searchByStoredParams do.
     */
    class ResultDispatcher(
        private val moveCamera: Boolean = true,
        private val progress: MutableLiveData<Boolean>,
        private val searchResult: MutableLiveData<SearchResultModel>,
        private val error: MutableLiveData<Boolean>
    ) : Consumer<SearchResponse> {
        /**
         * Progress and error are cleared before the result is published, so observers see a
         * consistent state once the result arrives.
         */
        override fun accept(response: SearchResponse) {
            progress.value = false
            error.value = false
            searchResult.value = SearchResultModel(response.searchResult, moveCamera)
        }
    }

    class ErrorDispatcher(
        private val message: String,
        private val progress: MutableLiveData<Boolean>,
        private val error: MutableLiveData<Boolean>
    ) : Consumer<Throwable> {
        /**
         * Ends progress and raises the error flag, then logs the throwable with the context
         * message given at construction.
         */
        override fun accept(th: Throwable?) {
            progress.value = false
            error.value = true
            Timber.e(th, message)
        }
    }

    /**
     * Private, so only the fallback handlers in this class can distinguish it from other runtime
     * errors.
     */
    private class SearchParamsInvalid(message: String?) : RuntimeException(message)

    /**
     * Corners come from the bounds' northeast and southwest points: north/south latitudes go into
     * nw/se latitude, and west/east longitudes go into nw/se longitude.
     */
    private fun buildBoundsBody(zoom: Float, latLngBounds: LatLngBounds) = SearchParams(
        isPlaceParams = false,
        googleId = null,
        zoom = zoom,
        mapWidth = null,
        mapHeight = null,
        nwLatitude = latLngBounds.northeast.latitude,
        seLatitude = latLngBounds.southwest.latitude,
        nwLongitude = latLngBounds.southwest.longitude,
        seLongitude = latLngBounds.northeast.longitude
    )

    /**
     * Builds an empty response with zero counts, empty lists and a center at 0.0, 0.0. It is
     * wrapped in Response with a null second argument, so it passes through setupResponse like a
     * real reply.
     */
    private fun buildMiddleOfNowhereResult() = Response(
        SearchResponse(
            SearchResult(
                Properties(0, listOf(), listOf()),
                MapSettings(Center(0.0, 0.0), 0, null),
                null,
                CountrySettings(null, null, null),
                true
            ),
            SearchParams(),
            null
        ),
        null
    )

    /**
     * Satisfies validateParams only when the map sizes are non-null, which Ints always are,
     * although they may be 0. The result is not validated again after the fallback.
     */
    private fun getNewYorkParams() = SearchParams(
        isPlaceParams = true,
        googleId = "ChIJOwg_06VPwokRYv534QaPC8g", // New York
        mapWidth = lastMapWidth,
        mapHeight = lastMapHeight
    )
}
