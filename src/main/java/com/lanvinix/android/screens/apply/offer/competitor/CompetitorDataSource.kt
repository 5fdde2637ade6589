/*
 * Loads competitor items for one apartment id page by page into a paging list, forward only, and
 * reports progress through the shared loadingState LiveData. loadInitial and loadAfter both ask
 * the repository for the page held in `page`, then move that counter to one past the page number
 * the response reports. loadBefore does nothing, so the list only grows at its end.
 */
package com.lanvinix.android.screens.apply.offer.competitor

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.model.api.apply.CompetitorItem
import com.lanvinix.android.model.support.ListLoadingState

import timber.log.Timber

class CompetitorDataSource(
    private val id: Long,
    private val repository: ApartmentApplyRepository,
    private val loadingState: MutableLiveData<ListLoadingState>
) : PageKeyedDataSource<Int, CompetitorItem>() {
    /**
     * Starts at 1, and both loads read and overwrite it, so the key in params is never used to
     * pick a page.
     */
    var page = 1

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CompetitorItem>
    ) {
        repository.getApartmentCompetitors(id, page)
            .subscribe({ items ->
                loadingState.postValue(ListLoadingState.LOADED)
                // For example, a response reporting page 3 sets page to 4, which becomes the key
                // for the next load.
                page = items.page + 1

                callback.onResult(items.items, page)
            }) { error ->
                loadingState.postValue(ListLoadingState.NEXT_PAGE_FAILED)
                Timber.e(error)
            }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CompetitorItem>
    ) {
        // do nothing
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CompetitorItem>
    ) {
        loadingState.postValue(ListLoadingState.FIRST_LOADING)

        // No loading state is posted before a next-page request, only FIRST_LOADING here.
        repository.getApartmentCompetitors(id, page)
            .subscribe({ items ->
                if (items.items.isEmpty()) {
                    loadingState.postValue(ListLoadingState.EMPTY)
                } else {
                    loadingState.postValue(ListLoadingState.LOADED)
                }
                // For example, a first response reporting page 1 gives page 2: previous key 1,
                // next key 2.
                page = items.page + 1

                callback.onResult(items.items, page - 1, page)
            }) { error ->
                loadingState.postValue(ListLoadingState.EMPTY)
                Timber.e(error)
            }
    }
}
