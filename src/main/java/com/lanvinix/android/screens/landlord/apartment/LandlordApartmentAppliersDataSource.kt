/*
 * Loads one apartment's applications from the repository page by page for paging, appending only.
 * Each load posts the reported total to totalData; a failure posts null there and true to
 * loadFailed.
 */
package com.lanvinix.android.screens.landlord.apartment

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.model.api.apply.LandlordApartmentApply

import timber.log.Timber

class LandlordApartmentAppliersDataSource(
        private val apartmentId: Long,
        private val apartmentApplyRepository: ApartmentApplyRepository,
        private val totalData: MutableLiveData<Int?>,
        private val loadFailed: MutableLiveData<Boolean>) : PageKeyedDataSource<Int, LandlordApartmentApply>() {

    /**
     * A page counter shared by loadInitial and loadAfter; it starts at 1, and each loadAfter
     * advances it before its request.
     */
    private var page = 1

    @SuppressLint("CheckResult")
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, LandlordApartmentApply>) {
        apartmentApplyRepository.getApartmentAppliers(apartmentId, page)
                .subscribe({ items ->
                    totalData.postValue(items.total)
                    // A missing item list becomes an empty page; on failure the callback is not
                    // called.
                    callback.onResult(items.items ?: listOf(), page, items.total)
                }) { e ->
                    totalData.postValue(null)
                    loadFailed.postValue(true)
                    Timber.e(e)
                }
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LandlordApartmentApply>) {
        // The next page comes from this counter, not from params.key. Copying it into nextPage
        // keeps the key sent back equal to the page requested, even if another load advances the
        // counter first.
        page++
        val nextPage = page
        apartmentApplyRepository.getApartmentAppliers(apartmentId, nextPage)
                .subscribe({ items ->
                    totalData.postValue(items.total)
                    callback.onResult(items.items ?: listOf(), nextPage)
                }) { e ->
                    totalData.postValue(null)
                    loadFailed.postValue(true)
                    Timber.e(e)
                }
    }

    // Pages are only appended, never prepended
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, LandlordApartmentApply>) {

    }
}
