/*
 * Loads property pages from the repository for the paging library, keyed by 1-based page number
 * and moving forward only. loadInitial fetches page 1 and reports its progress through
 * initialLoadStatus. loadAfter fetches each later page. Both go through loadProperties, which
 * picks the repository call from viewType and active.
 */
package com.lanvinix.android.screens.properties.list

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.properties.Property
import io.reactivex.Single
import timber.log.Timber

class PropertyListDataSource<T : Property>(
    private val propertiesRepository: PropertiesRepository,
    private val viewType: Int,
    private val active: Boolean? = null
) : PageKeyedDataSource<Int, T>() {

    /**
     * Holds LOADING, then SUCCESS or ERROR, for the first page; observers reach it through the
     * factory's sourceLiveData.
     */
    val initialLoadStatus: MutableLiveData<ResponseStatus> = MutableLiveData()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        // postValue is used because the paging library may call the load methods off the main
        // thread.
        initialLoadStatus.postValue(ResponseStatus.LOADING)
        loadProperties(viewType, 1, active)
            .subscribe({ response ->
                initialLoadStatus.postValue(ResponseStatus.SUCCESS)
                // Treats the first page as all items received so far: with total 25 and 10 items,
                // 10 < 25 gives next page 2, while total 8 with 8 items gives no next page.
                val nextPage =
                    if (response.body.items.size < response.body.total) 2 else null
                callback.onResult(
                    response.body.items,
                    null,
                    nextPage
                )

            }, { e ->
                Timber.e(e)
                initialLoadStatus.postValue(ResponseStatus.ERROR)
            })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // Items seen so far are (page - 1) * perPage plus this page's count: page 2, perPage 10,
        // 10 items and total 25 give 20 < 25, so key 3; page 3 with 5 items gives 25, so nextKey
        // is null and paging stops.
        loadProperties(viewType, params.key, active)
            .subscribe({ response ->
                val nextKey =
                    if (((response.body.page - 1) * response.body.perPage) + response.body.items.size < response.body.total.safe())
                        params.key + 1
                    else null

                callback.onResult(response.body.items, nextKey)
            }, { e ->
                Timber.e(e)
                initialLoadStatus.postValue(ResponseStatus.ERROR)
            })
    }

    // viewType 0: place apartments, 3: landlord apartments (requires active)
    @Suppress("UNCHECKED_CAST")
    private fun loadProperties(viewType: Int, page: Int, active: Boolean?): Single<Response<PaginatedItems<T>>> {
        // The throw happens while the Single is being built, so it escapes loadInitial or
        // loadAfter rather than reaching their error handlers.
        return when {
            viewType == 0 -> propertiesRepository.getPropertyPlaceApartments(page) as Single<Response<PaginatedItems<T>>>
            viewType == 3 && active != null -> propertiesRepository.getLandlordApartments(
                active, page
            ) as Single<Response<PaginatedItems<T>>>
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }
}
