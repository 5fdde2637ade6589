/*
 * Backs the screen for one landlord apartment. It exposes the apartment detail read from a local
 * DAO as LiveData, a paged list of appliers, and several MutableLiveData that repository calls
 * post their results into. The DAOs and repositories are field-injected in init, after the
 * property initializers have run, so anything that uses them (the lazy detail and the data-source
 * factory) must not be read during construction. Activate and deactivate share one Disposable, so
 * starting either one disposes whichever status call is still pending.
 */
package com.lanvinix.android.screens.landlord.apartment

import android.annotation.SuppressLint
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import android.arch.paging.LivePagedListBuilder

import com.lanvinix.android.App
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.model.ApplySyncModel
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apply.LandlordApartmentApply
import com.lanvinix.android.model.support.DataResult

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class LandlordApartmentViewModel(application: App,
                                 private val apartmentId: Long) : AndroidViewModel(application) {

    @Inject
    lateinit var apartmentApplyRepository: ApartmentApplyRepository

    @Inject
    lateinit var apartmentRepository: ApartmentRepository

    @Inject
    lateinit var apartmentDao: DetailApartmentDao

    @Inject
    lateinit var applySyncModelDao: ApplySyncModelDao

    /**
     * Lazy because apartmentDao is injected only in init; the first read after construction finds
     * the field already set.
     */
    val apartmentDetail: LiveData<DetailApartment> by lazy {

        apartmentDao.getLiveData(apartmentId)
    }
    /**
     * Receives the results of both activateApartment and deactivateApartment.
     */
    val statusChangingData = MutableLiveData<DataResult<Any>>()
    val deleteApartmentResult = MutableLiveData<DataResult<Any>>()
    /**
     * Null until a data source created by the factory below reports a count; init posts null
     * explicitly.
     */
    val totalCountData = MutableLiveData<Int?>()
    /** True once a page of appliers failed to load, until they are asked for again. */
    val appliersLoadFailed = MutableLiveData<Boolean>()
    /**
     * Each create builds a fresh data source and hands it the two LiveData it reports into, so an
     * invalidated source is replaced by one that keeps updating the same fields.
     */
    private val dataSourceFactory = object : DataSource.Factory<Int, LandlordApartmentApply>() {
        override fun create(): DataSource<Int, LandlordApartmentApply> =
                LandlordApartmentAppliersDataSource(apartmentId, apartmentApplyRepository, totalCountData, appliersLoadFailed)
    }
    /**
     * Pages of 9 appliers.
     */
    val appliersList = LivePagedListBuilder<Int, LandlordApartmentApply>(
            dataSourceFactory,
            9).build()

    init {
        totalCountData.postValue(null)
        // Must run before anything reads the injected fields.
        application.applicationComponent.inject(this)
    }

    private var statusDisposable: Disposable? = null

    fun getApplySyncModel(id: Long): LiveData<ApplySyncModel> = applySyncModelDao.getLiveData(id)

    fun activateApartment() {
        // Disposing first means only the latest status request keeps posting into
        // statusChangingData.
        statusDisposable?.dispose()
        statusDisposable = apartmentRepository.activateApartment(apartmentId, statusChangingData)
    }

    fun deactivateApartment() {
        statusDisposable?.dispose()
        statusDisposable = apartmentRepository.deactivateApartment(apartmentId, statusChangingData)
    }

    fun deleteApartment() {
        // The returned value is ignored, so a delete can't be cancelled from here.
        apartmentRepository.deleteApartment(apartmentId, deleteApartmentResult)
    }

    @SuppressLint("CheckResult")
    fun updateApartmentDetails() {
        // Success does nothing here, and errors are only logged; the returned Disposable is not
        // kept, which the lint suppression covers.
        apartmentRepository.updateApartmentDetails(apartmentId).subscribe(
                {},
                { Timber.e(it) }
        )
    }
}
