/*
 * Owns the paged apartment list, held as a LiveData of LiveData so that each search swaps in a
 * whole new paged stream. Both private factories build ListResultDataSource: one over three null
 * entries that act as placeholder rows, the other over an already fetched first page with a
 * callback that reports next-page loading into nextPageLoading. The repository is injected in
 * init, so it is ready before showPlaceholders or performNewSearch run.
 */
package com.lanvinix.android.screens.search.list

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.SearchRepository
import com.lanvinix.android.model.api.apartment.SearchApartment
import javax.inject.Inject

class ListResultViewModel(application: Application) : AndroidViewModel(application) {

    private class PlaceholderDataSourceFactory(private val searchRepository: SearchRepository) : DataSource.Factory<Int, SearchApartment>() {
        override fun create(): DataSource<Int, SearchApartment> {
            return ListResultDataSource(searchRepository, listOf(null, null, null), null)
        }
    }

    private class ApartmentsDataSourceFactory(
        private val searchApartments: List<SearchApartment>,
        private val searchRepository: SearchRepository,
        private val nextPageLoading: MutableLiveData<Boolean>
    ) : DataSource.Factory<Int, SearchApartment>() {

        override fun create(): DataSource<Int, SearchApartment> {
            // Because this callback sets value instead of posting it, it must be invoked on the
            // main thread.
            return ListResultDataSource(searchRepository, searchApartments) { nextPageLoading.value = it }
        }

    }

    @Inject
    lateinit var searchRepository: SearchRepository

    val nextPageLoading = MutableLiveData<Boolean>()
    val apartments = MutableLiveData<LiveData<PagedList<SearchApartment>>>()

    init {
        (getApplication<App>()).applicationComponent.inject(this)
    }

    fun showPlaceholders() {
        // Page size 20, with every other paging setting left at the builder's defaults.
        apartments.value = LivePagedListBuilder(PlaceholderDataSourceFactory(searchRepository),
            20).build()

    }

    fun performNewSearch(searchApartments: List<SearchApartment>?) {
        // A null list is ignored, which leaves the current stream, for example the placeholders,
        // in place.
        if (searchApartments == null) return

        val dataSourceFactory = ApartmentsDataSourceFactory(searchApartments, searchRepository,
            nextPageLoading)

        // Loads 20 items first and then 20 per page, asking for the next page when within 2 items
        // of the end; with placeholders off, the list length equals the loaded item count.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setInitialLoadSizeHint(20)
            .setPrefetchDistance(2)
            .setEnablePlaceholders(false)
            .build()
        apartments.value = LivePagedListBuilder(dataSourceFactory,
            config).build()

    }

}
