/*
 * Builds the favored apartments list from the local database in pages of 10 and fetches more
 * favorites through the repository when that list runs out. A boundary callback asks for the top
 * favorites when the list is empty, then for numbered pages as the last loaded item is reached,
 * until the page count derived from the response total is passed. The first request's progress is
 * published through initialLoadState. Every pending request is disposed when the view model is
 * cleared. Removing a single favorite is passed straight to the repository.
 */
package com.lanvinix.android.screens.properties.list.favorite

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.util.SparseArray

import com.lanvinix.android.App
import com.lanvinix.android.data.local.db.dao.FavoredApartmentDao
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.support.ResponseStatus

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class FavoritePropertyListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Written by the boundary callback for the first request only and read by the activity to
     * toggle its progress bar.
     */
    val initialLoadState = MutableLiveData<ResponseStatus>()

    @Inject
    lateinit var propertiesRepository: PropertiesRepository
    @Inject
    lateinit var favoredApartmentDao: FavoredApartmentDao

    /**
     * Pages of 10 rows are read from the database, the next page is loaded when 3 items remain,
     * and without placeholders the list holds only loaded rows.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPrefetchDistance(3)
        .setPageSize(10)
        .build()

    val favoriteApartments: LiveData<PagedList<Apartment>>

    private val boundaryCallback: FavoritePropertiesBoundaryCallback

    init {
        val app = getApplication<App>()
        // Must run before the lines below, since reading a lateinit field that has not been
        // injected throws UninitializedPropertyAccessException.
        app.applicationComponent.inject(this)
        propertiesRepository.removeFavoredApartments()
        val favoredApartmentsDataSourceFactory = favoredApartmentDao.getAll()
        boundaryCallback = FavoritePropertiesBoundaryCallback(propertiesRepository, initialLoadState)
        // The boundary callback is consulted when the database-backed list is empty or its last
        // item is loaded.
        favoriteApartments = LivePagedListBuilder(favoredApartmentsDataSourceFactory, pagedListConfig)
            .setBoundaryCallback(boundaryCallback)
            .build()

        initialLoadState.value
    }

    class FavoritePropertiesBoundaryCallback(private val propertiesRepository: PropertiesRepository,
                                             private val initialLoadState: MutableLiveData<ResponseStatus>) : PagedList.BoundaryCallback<Apartment>() {
        /**
         * One disposable per page number; while a page has an entry, no new request is made for it
         * until clear().
         */
        private val requestArray = SparseArray<Disposable>()
        /**
         * Next page for list to load
         */
        private var nextPage = 1
        /**
         * Maximum page number to load
         */
        private var lastPage = 1

        /**
         * Load first page of a list
         */
        override fun onZeroItemsLoaded() {
            // Set on every call, before the duplicate check below.
            initialLoadState.value = ResponseStatus.LOADING

            if (requestArray.get(1) == null) {
                requestArray.put(1,
                    propertiesRepository.getTopFavoriteApartments()
                        .subscribe(
                            { response ->
                                Timber.d("Success get top favorites")
                                initialLoadState.value = ResponseStatus.SUCCESS
                                // Ceiling of total / 10, the same 10 as the page size: a total of
                                // 25 gives 2 + 1 = 3 pages, 20 gives 2 + 0 = 2 and 0 gives 0.
                                lastPage = response.body.total / 10 + if (response.body.total % 10 != 0) 1 else 0
                                // Page 1 is done, so the next request is for page 2.
                                nextPage++
                            },
                            { e ->
                                Timber.e(e, "Failed to get favorite apartments top")
                                initialLoadState.value = ResponseStatus.ERROR
                            }
                        )
                )
            }
        }

        /**
         * Load another page of a list
         */
        override fun onItemAtEndLoaded(itemAtEnd: Apartment) {
            // Example: with lastPage 3, pages 2 and 3 are fetched, after which nextPage is 4 and
            // calls stop here. If the database already had rows, onZeroItemsLoaded never ran and
            // page 1 is fetched here instead.
            if (nextPage > lastPage) {
                return
            }

            if (requestArray.get(nextPage) == null) {
                requestArray.put(nextPage,
                    propertiesRepository.getPropertyFavoriteApartments(nextPage)
                        .subscribe(
                            { response ->
                                Timber.d("Success get favorites, page = $nextPage ")
                                // Recomputed after every page, so a changed total moves the
                                // stopping point.
                                lastPage = response.body.total / 10 + if (response.body.total % 10 != 0) 1 else 0
                                nextPage++
                            },
                            { e ->
                                Timber.e(e, "Failed to get favorite apartments, page = $nextPage")
                            }
                        )
                )
            }
        }

        /**
         * Nothing is loaded ahead of the first item.
         */
        override fun onItemAtFrontLoaded(itemAtFront: Apartment) { }

        fun clear() {
            // Disposing every stored request means no success or error handler runs after the view
            // model is gone, and clearing the array frees the page keys.
            for (i in 0 until requestArray.size()) {
                requestArray.valueAt(i)?.dispose()
            }
            requestArray.clear()
        }
    }

    override fun onCleared() {
        // Pending requests are disposed before the base class finishes clearing.
        boundaryCallback.clear()
        super.onCleared()
    }

    fun removeFromFavoredDB(item: Apartment) {
        // Called by the activity's delayed runnable once an apartment is reported as no longer
        // favorite.
        propertiesRepository.removeFavoredApartment(item)
    }

}
