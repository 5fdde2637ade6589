/*
 * Pages search results for the list screen. The first page comes from a list already held in
 * memory. Each later page is fetched through the repository by its page key, with the progress
 * callback shown around the fetch. The next key is the response's page number plus one. Earlier
 * pages are never loaded.
 */
package com.lanvinix.android.screens.search.list

import android.arch.paging.PageKeyedDataSource

import com.lanvinix.android.data.repository.impl.SearchRepository
import com.lanvinix.android.model.api.apartment.SearchApartment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

class ListResultDataSource constructor(private val searchRepository: SearchRepository, private val searchApartments: List<SearchApartment?>, private val showProgress: ((Boolean) -> Unit)?) : PageKeyedDataSource<Int, SearchApartment>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, SearchApartment>) {
        Timber.d("loadInitial")
        // There is no previous key, and the next request asks for page 2.
        callback.onResult(searchApartments, null, 2)
    }


    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SearchApartment>) {
        Timber.d("loadAfter ${params.key}")

        // Showing progress runs on the main thread first, and the page request is then chained
        // after it.
        Single.fromCallable { showProgress?.invoke(true) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMap { searchRepository.loadPage(params.key) }
            .subscribe({
                showProgress?.invoke(false)
                // A missing page number counts as 0, giving next key 1. Page 3 gives 4.
                val nextKey = (it.searchParams.page ?: 0 ) + 1
                callback.onResult(it.searchResult.properties.searchApartments, nextKey)

            }, {
                Timber.e(it, "Load of page ${params.key} failed")
                // Progress is hidden on failure too. loadPage shows the search's error, whose retry
                // starts the list again.
                showProgress?.invoke(false)
            })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SearchApartment>) {
        //nothing to do
    }
}
