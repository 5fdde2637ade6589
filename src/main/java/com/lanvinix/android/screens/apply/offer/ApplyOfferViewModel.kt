/*
 * Drives the apply-offer screen: loads apartment stats into a demand level and formatted
 * highest-offer strings, pages competitor items, and submits or edits an offer with the entered
 * rent and deposit. Dependencies are injected in init, so the lateinit fields are usable only once
 * construction finishes. loadApplyInfo and submitOffer each hand a result LiveData to the
 * repository and attach a forever observer that detaches itself once the status is no longer
 * LOADING. Price strings show the minus placeholder until real values arrive.
 */
package com.lanvinix.android.screens.apply.offer

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.paging.DataSource
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApartmentStats
import com.lanvinix.android.model.api.apply.CompetitorItem
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ListLoadingState
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.apply.offer.competitor.CompetitorDataSource

import javax.inject.Inject

import timber.log.Timber

/**
 * currencyVal is only used once, in init, where it is turned into the symbol held by currency.
 */
class ApplyOfferViewModel(application: Application, val apartmentId: Long, currencyVal: String?) : AndroidViewModel(application) {

    @Inject
    lateinit var detailDao: DetailApartmentDao
    @Inject
    lateinit var apartmentRepository: ApartmentRepository
    @Inject
    lateinit var repository: ApartmentApplyRepository
    @Inject
    lateinit var analyticManager: AnalyticManager

    /**
     * Filled from a successful stats result; stays null before that or after an error.
     */
    var countrySettings: CountrySettings? = null

    val isInProgress = MutableLiveData<Boolean>()

    val currency = MutableLiveData<String>()
    val applyDemandState = MutableLiveData<ApplyDemandState>()
    val monthlyRateValue = MutableLiveData<Int>()
    val securityDepositValue = MutableLiveData<Int>()
    val monthlyRentMinValue = MutableLiveData<Int>()
    val securityDepositMinValue = MutableLiveData<Int>()
    val securityHighestOffer = MutableLiveData<String>()
    val securityAskingPrice = MutableLiveData<String>()
    val rentHighestOffer = MutableLiveData<String>()
    val rentAskingPrice = MutableLiveData<String>()
    val showHighestOffer = MutableLiveData<Boolean>()
    val competitorListLoadingState = MutableLiveData<ListLoadingState>()

    val apartmentApply = MutableLiveData<ApartmentApply>()
    val errorDialogText = MutableLiveData<String>()
    /**
     * Placeholder shown for any price that is missing or zero.
     */
    private val minusString = application.getString(R.string.minus)

    val applyInfo = MutableLiveData<DataResult<ApartmentStats>>()
    val applyRequestCallback = MutableLiveData<DataResult<ApartmentApply>>()
    /**
     * Builds a fresh CompetitorDataSource whenever the paged list needs a new source, sharing
     * competitorListLoadingState with it.
     */
    private val dataSourceFactory = object : DataSource.Factory<Int, CompetitorItem>() {
        override fun create(): DataSource<Int, CompetitorItem> =
            CompetitorDataSource(apartmentId, repository, competitorListLoadingState)
    }
    /**
     * Pages of 20 competitor items, built once at construction.
     */
    val competitorItems: LiveData<PagedList<CompetitorItem>> = LivePagedListBuilder(dataSourceFactory, 20).build()
    /**
     * Assigned in loadApplyInfo; while null, onCleared and the submit analytics skip it.
     */
    private var apartmentDetailData: LiveData<DetailApartment>? = null

    // Logs the custom offer once for the first loaded apartment and then stops observing
    private val apartmentDetailObserver = object : Observer<DetailApartment> {
        override fun onChanged(t: DetailApartment?) {
            // Null emissions are ignored, so observation continues until a detail row arrives.
            t?.let {
                analyticManager.logCustomOffer(it)
                apartmentDetailData?.removeObserver(this)
            }
        }
    }

    /**
     * Injection comes first so every later method can use the lateinit fields; the remaining lines
     * seed UNKNOWN demand, the currency symbol and placeholder prices so the screen has values
     * before loading finishes.
     */
    init {
        (getApplication<Application>() as App).applicationComponent.inject(this)

        applyDemandState.value = ApplyDemandState.UNKNOWN
        currency.value = currencyVal.toCurrencySymbol()
        securityHighestOffer.value = minusString
        securityAskingPrice.value = minusString
        rentHighestOffer.value = minusString
        rentAskingPrice.value = minusString
        showHighestOffer.value = false
    }

    fun loadApplyInfo() {
        // SUCCESS maps the apply count to a demand level, ERROR falls back to LOW, and LOADING or
        // null leaves the current level unchanged.
        applyInfo.observeForever(object : Observer<DataResult<ApartmentStats>> {
            override fun onChanged(t: DataResult<ApartmentStats>?) {
                val state = when {
                    t?.responseStatus == ResponseStatus.SUCCESS -> {
                        countrySettings = t.data?.countrySettings

                        t.data?.stats?.let {
                            checkPriceAndSet(it.maxPrice, rentHighestOffer)
                            checkPriceAndSet(it.maxDeposit, securityHighestOffer)
                        }

                        // Example: a count of 5 shows the highest offer and gives MEDIUM; a
                        // missing count becomes 0, gives LOW and leaves the highest offer hidden.
                        val applyCount = t.data?.applyCount ?: 0
                        if (applyCount > 0) showHighestOffer.value = true
                        ApplyDemandState.get(applyCount)
                    }
                    t?.responseStatus == ResponseStatus.ERROR   -> {
                        Timber.e(t.throwable, t.throwable?.localizedMessage)
                        ApplyDemandState.LOW
                    }
                    else                                        -> null

                }

                state?.run { applyDemandState.value = this }

                // Any emission other than LOADING, null included, ends this one-shot observer.
                if (t?.responseStatus != ResponseStatus.LOADING) applyInfo.removeObserver(this)
            }
        })

        repository.getApplyInfo(apartmentId, applyInfo)

        // Observed forever; the detail observer detaches itself on the first non-null row, and
        // onCleared detaches it otherwise.
        apartmentDetailData = detailDao.getLiveData(apartmentId).apply {
            observeForever(apartmentDetailObserver)
        }

        apartmentRepository.updateApartmentDetails(apartmentId)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the detail observer is removed here; the stats and submit observers detach
        // themselves once a final status arrives.
        apartmentDetailData?.removeObserver(apartmentDetailObserver)
    }

    fun setMinAskingPrice(price: Int?) {
        monthlyRentMinValue.value = price
    }

    fun setMinDepositPrice(price: Int?) {
        securityDepositMinValue.value = price
    }

    fun setAskingPrice(price: Int?) {
        checkPriceAndSet(price, rentAskingPrice)
    }

    fun setAskingDeposit(price: Int?) {
        checkPriceAndSet(price, securityAskingPrice)
    }

    /**
     * Both null and 0 show the placeholder; any other value is formatted with the currency symbol
     * held at call time.
     */
    private fun checkPriceAndSet(integer: Int?, field: MutableLiveData<String>) {
        field.value =
                when (integer) {
                    null -> minusString
                    0 -> minusString
                    else -> integer.toCurrencyPrice(currency.value)
                }
    }


    /**
     * A null applyId submits a new offer, otherwise the existing one is edited; an unset rate or
     * deposit is sent as 0.
     */
    fun submitOffer(applyId: Long? = null) {
        val rate = monthlyRateValue.value ?: 0
        val security = securityDepositValue.value ?: 0

        if (applyId == null) {
            repository.submitApplyPrices(apartmentId, rate, security, applyRequestCallback)
        } else {
            repository.editApplyPrices(applyId, rate, security, applyRequestCallback)
        }

        // The observer is attached after the request; it still receives the latest value that the
        // request puts into callback.
        observeApplyResponse(applyRequestCallback, rate, security)
    }

    private fun observeApplyResponse(callback: MutableLiveData<DataResult<ApartmentApply>>, rate: Int, deposit: Int) {
        // Stays true until a non-LOADING status arrives.
        isInProgress.value = true
        callback.observeForever(object : Observer<DataResult<ApartmentApply>> {
            override fun onChanged(t: DataResult<ApartmentApply>?) {
                if (t?.responseStatus == ResponseStatus.SUCCESS) {
                    apartmentApply.value = t.data
                    // The click is logged only if the apartment detail has already loaded;
                    // otherwise it is skipped.
                    apartmentDetailData?.value?.let {
                        analyticManager.logApplyNextClick(it, rate, deposit)
                    }
                } else if (t?.responseStatus == ResponseStatus.ERROR) {
                    Timber.e(t.throwable, t.throwable?.localizedMessage)
                    errorDialogText.value = getApplication<Application>().getString(R.string.apply_offer_submit_error)
                }

                // As with the stats observer, any non-LOADING emission, null included, clears
                // progress and detaches.
                if (t?.responseStatus != ResponseStatus.LOADING) {
                    isInProgress.value = false
                    callback.removeObserver(this)
                }
            }
        })
    }
}
