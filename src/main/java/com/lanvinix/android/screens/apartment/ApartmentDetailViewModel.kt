/*
 * Loads one apartment's details for a detail screen and exposes them as LiveData, along with
 * progress, error messages, report results and provider info. getApartmentDetails must be called
 * first. It starts observing the cached row from the DAO, with this view model as the observer,
 * and asks the repository to refresh that row from the server. Each cached update reaches
 * onChanged, which records the share link and name, clears progress, requests provider info for
 * MLS listings and logs the view once. Refresh and report failures become user-facing messages,
 * and onCleared detaches the observer and disposes the subscriptions.
 */
package com.lanvinix.android.screens.apartment

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.data.repository.impl.StatisticRepository
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.ApartmentProviderInfo
import com.lanvinix.android.model.api.apartment.ApartmentProviderType
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * The view model is its own Observer of the DAO LiveData, so observeForever needs no lifecycle
 * owner, and the observer has to be removed by hand in onCleared.
 */
class ApartmentDetailViewModel(application: Application) : AndroidViewModel(application), Observer<DetailApartment> {

    val progress = MutableLiveData<Boolean>()
    val apartmentErrorMsg = MutableLiveData<String>()
    val contactCallback = MutableLiveData<DataResult<Long>>()

    val reportCallback = MutableLiveData<Boolean>()
    val reportErrorMsg = MutableLiveData<String>()

    val providerInfoResult = MutableLiveData<DataResult<ApartmentProviderInfo>>()


    /**
     * This is read lazily because config is only injected in the init block, which runs after the
     * property initializers; the value is fixed at first access.
     */
    val currentUserId: Long? by lazy { config.currentUserId }
    @Inject
    lateinit var detailApartmentDao: DetailApartmentDao
    @Inject
    lateinit var apartmentRepository: ApartmentRepository
    @Inject
    lateinit var config: Config
    @Inject
    lateinit var analyticManager: AnalyticManager
    @Inject
    lateinit var statisticRepository: StatisticRepository
    lateinit var detailApartment: LiveData<DetailApartment>

    private lateinit var sharingLink: String
    private lateinit var apartmentName: String

    /**
     * This flag makes onChanged log the view to analytics and statistics only for the first row it
     * receives, not for every later database update.
     */
    private var firstLoading = true

    private val disposables = CompositeDisposable()


    init {
        (getApplication() as App).applicationComponent.inject(this)
    }

    fun getApartmentDetails(apartmentId: Long) {
        progress.value = true
        // Assigning here initialises the lateinit field, which onCleared and the log methods read,
        // so they depend on this call having happened first.
        detailApartment = detailApartmentDao.getLiveData(apartmentId)
        detailApartment.observeForever(this)
        disposables.add(apartmentRepository
                .updateApartmentDetails(apartmentId)
                .subscribe(Consumer { Timber.d("Apartment with id=$apartmentId updated from server") },
                        Consumer { error ->
                            Timber.e(error, "Error getting apartment details, id = $apartmentId")
                            // The progress flag turns false here as well, since no row may be
                            // cached to reach onChanged.
                            progress.value = false
                            handleApartmentError(error)
                        }))
    }

    override fun onCleared() {
        detailApartment.removeObserver(this)
        disposables.dispose()
        super.onCleared()
    }

    private fun setupSharingLink(url: String) {
        var sharingLink = url
        // For example, a url of /rent/123 becomes rent/123 before it is joined to the fixed base
        // address, which avoids a double slash.
        if (sharingLink.startsWith("/")) {
            sharingLink = sharingLink.substring(1)
        }
        this.sharingLink = "https://listings.example/$sharingLink"
    }

    fun getShareLink(): String {
        return sharingLink
    }

    fun getApartmentDetailName(): String {
        return apartmentName
    }

    @SuppressLint("CheckResult")
    fun reportApartment(apartmentId: Long) {
        disposables.add(apartmentRepository
                    .reportApartment(apartmentId)
                    .subscribe(Consumer { reportCallback.value = true },
                        Consumer { handleReportError(it) }
                    ))
    }

    override fun onChanged(it: DetailApartment?) {
        // A null value is ignored, so progress stays true until a row arrives or the refresh
        // fails.
        it?: return
        setupSharingLink(it.url.safe())

        apartmentName = it.name.safe()
        progress.value = false
        if (it.providerType == ApartmentProviderType.MLS) {
            // The provider's apiName is needed for the lookup, and no request is made without it.
            // The repository is handed providerInfoResult to carry the outcome.
            it.provider?.apiName?.let { apartmentRepository.getProviderInfo(it, providerInfoResult) }
        }
        if (firstLoading) {
            analyticManager.logApartmentViewed(it)
            statisticRepository.logViewApartment(it)
            firstLoading = false
        }
    }

    private fun handleApartmentError(it: Throwable) {
        val app = getApplication<Application>() as App
        apartmentErrorMsg.value = if (it is HttpException) {
            val gson = Gson()
            // Reading the error body as a string consumes it, so it is read once and parsed from
            // the saved string. A null or malformed body yields no ErrorResponse and falls back to
            // the generic message.
            val bodyString: String? = it.response().errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(bodyString, ErrorResponse::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            val errors = errorResponse?.body?.errors

            // Prefer the first error message sent by the server
            if (errors == null || errors.isEmpty()) {
                app.getString(R.string.err_msg_something_wrong)
            } else {
                errors[0]
            }
        } else {
            app.getString(R.string.err_msg_something_wrong)
        }
    }

    private fun handleReportError(it: Throwable) {
        val app = getApplication<Application>() as App
        // Any HTTP error on a report is shown as already reported, while other failures, such as
        // network errors, get the generic message.
        reportErrorMsg.value = if (it is HttpException) {
            app.getString(R.string.err_msg_already_reported)
        } else {
            app.getString(R.string.err_msg_something_wrong)
        }
    }

    fun logApplyClick() {
        detailApartment.value?.let {
            analyticManager.logApplyClick(it)
        }
    }

    fun logOpenExternalUrl() {
        // The current value may be null before any data has loaded. It is passed on as it is,
        // whereas logApplyClick skips null.
        statisticRepository.logOpenExternalUrl(detailApartment.value)
    }

    fun logViewGallery() {
        statisticRepository.logViewGallery(detailApartment.value)
    }

    fun logViewOnMap() {
        statisticRepository.logViewOnMap(detailApartment.value)
    }

    fun logShareApartment() {
        statisticRepository.logShareApartment(detailApartment.value)
    }
}
