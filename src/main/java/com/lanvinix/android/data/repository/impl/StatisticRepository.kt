/*
 * Sends listing analytics events to the backend. Each public log method picks an MlsListingEvent
 * and passes an apartment, or an id and url, to a createRequest overload. That overload returns
 * null when the data is unusable, and then nothing is sent. Detail events go out one at a time,
 * while search results are grouped into one batch call. Requests are fire-and-forget on the io
 * scheduler, and their success or failure is only logged.
 */
package com.lanvinix.android.data.repository.impl

import android.annotation.SuppressLint
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.ApartmentProviderType
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.model.api.statistic.MlsListingEvent
import com.lanvinix.android.model.api.statistic.StatisticBatchEvent
import com.lanvinix.android.model.api.statistic.StatisticSingleEvent
import timber.log.Timber

class StatisticRepository(private val lanvinixService: LanvinixService,
                          private val schedulerProvider: SchedulerProvider) {

    fun logSearchApartments(apartments: List<SearchApartment>) {
        // Search results become a single batch request; if no listing qualifies, the builder
        // returns null and no request is made.
        createRequest(apartments)?.let {
            sendBatchEvent(MlsListingEvent.SEARCH_DISPLAY, it)
        }
    }

    fun logViewApartment(apartment: DetailApartment?) {
        logSingleEvent(MlsListingEvent.DETAILS_VIEWED, apartment)
    }

    fun logApplyApartment(apartment: DetailApartment?) {
        logSingleEvent(MlsListingEvent.APPLY, apartment)
    }

    fun logSendInquiry(apartmentId: Long, apartmentUrl: String) {
        // Unlike the apartment overloads, this path does no provider check: an id of 0 or an empty
        // url is the only reason to skip.
        createRequest(apartmentId, apartmentUrl)?.let {
            sendSingleEvent(MlsListingEvent.INQUIRY, it)
        }
    }

    fun logOpenExternalUrl(apartment: DetailApartment?) {
        logSingleEvent(MlsListingEvent.EXTERNAL, apartment)
    }

    fun logViewGallery(apartment: DetailApartment?) {
        logSingleEvent(MlsListingEvent.GALLERY_VIEWED, apartment)
    }

    fun logViewOnMap(apartment: DetailApartment?) {
        logSingleEvent(MlsListingEvent.MAP_VIEWED, apartment)
    }

    fun logAddToFavorite(apartment: DetailApartment?) {
        logSingleEvent(MlsListingEvent.ADDED_TO_FAVORITE, apartment)
    }

    fun logShareApartment(apartment: DetailApartment?) {
        logSingleEvent(MlsListingEvent.SHARED, apartment)
    }

    private fun logSingleEvent(event: MlsListingEvent, apartment: DetailApartment?) {
        // The provider check runs before the request is built, and createRequest also needs a
        // non-null url, so an MLS apartment without a url is silently dropped.
        if (apartment != null && isNeedToSend(apartment)) {
            createRequest(apartment)?.let {
                sendSingleEvent(event, it)
            }
        }
    }

    /**
     * The returned Disposable is not kept, so the request is not tied to any caller and runs until
     * it completes or fails; CheckResult is suppressed because the result is unused.
     */
    @SuppressLint("CheckResult")
    private fun sendSingleEvent(event: MlsListingEvent, request: StatisticSingleEvent) {
        // Both subscription and observation use io, so the log callbacks run off the main thread;
        // an error only reaches Timber and is never rethrown.
        lanvinixService.sendSingleStatisticEvent(event.apiName, request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribe({
                Timber.d("Send single event ${event.name} successfully.")

            }, {
                Timber.e(it, "Failed to send single event ${event.name}")
            })
    }

    @SuppressLint("CheckResult")
    private fun sendBatchEvent(event: MlsListingEvent, request: StatisticBatchEvent) {
        lanvinixService.sendBatchStatisticEvent(event.apiName, request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribe({
                Timber.d("Send batch event ${event.name} successfully.")
            }, {
                Timber.e(it, "Failed to send batch event ${event.name}")
            })
    }

    private fun createRequest(apartment: DetailApartment): StatisticSingleEvent? {
        // Joins the url onto the fixed base address after stripping the base's trailing slash, so
        // a relative url such as "/home/12" yields exactly one slash between the two parts.
        fun buildUrl(url: String) = "https://listings.example/"
            .removeSuffix("/") + url

        return if (apartment.id != null && apartment.url != null) {
            StatisticSingleEvent(apartment.id, buildUrl(apartment.url))
        } else {
            null
        }
    }

    private fun createRequest(apartments: List<SearchApartment>): StatisticBatchEvent? {
        // The filter guarantees that each kept apartment is MLS with a non-null id before its id
        // is mapped.
        val result = apartments.filter { isNeedToSend(it) }.map {
            it.id.safe()
        }
        return if (result.isNotEmpty()) {
            StatisticBatchEvent(result)
        } else {
            null
        }
    }

    private fun createRequest(apartmentId: Long, apartmentUrl: String): StatisticSingleEvent? {
        fun buildUrl(url: String) = "https://listings.example/"
            .removeSuffix("/") + url

        return if (apartmentId != 0L && apartmentUrl.isNotEmpty()) {
            StatisticSingleEvent(apartmentId, buildUrl(apartmentUrl))
        } else {
            null
        }
    }

    private fun isNeedToSend(apartment: DetailApartment): Boolean {
        return apartment.providerType == ApartmentProviderType.MLS && apartment.id != null
    }

    /**
     * Applies the same rule as the DetailApartment overload, separately because the parameter type
     * differs.
     */
    private fun isNeedToSend(apartment: SearchApartment): Boolean {
        return apartment.providerType == ApartmentProviderType.MLS && apartment.id != null
    }
}
