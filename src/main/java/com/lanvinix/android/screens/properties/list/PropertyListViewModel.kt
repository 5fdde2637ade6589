/*
 * Base view model that turns the data-source factory into a LiveData of paged property lists. It
 * also exposes the initial-load status of whichever data source is current. Subclasses supply the
 * repository through injection.
 */
package com.lanvinix.android.screens.properties.list

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.properties.Property
import javax.inject.Inject

abstract class PropertyListViewModel<T : Property>(
    application: Application,
    private val viewType: Int,
    private val active: Boolean? = null
) : AndroidViewModel(application) {

    /**
     * Lazy because propertiesRepository is set only by injectDependencies in init; properties,
     * declared after init, is the first thing to read factory.
     */
    private val factory: PropertyListDataSourceFactory<T> by lazy {
        PropertyListDataSourceFactory<T>(
            propertiesRepository,
            viewType,
            active
        )
    }
    private val pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPrefetchDistance(3)
        .setPageSize(10)
        .build()

    @Inject
    lateinit var propertiesRepository: PropertiesRepository

    init {
        injectDependencies()
    }


    /**
     * Runs from this base constructor, so subclass properties are not yet initialized when it
     * executes.
     */
    abstract fun injectDependencies()

    val properties: LiveData<PagedList<T>> =
        LivePagedListBuilder(factory, pagedListConfig).build()

    /**
     * switchMap moves to each new source's initialLoadStatus as the factory posts it.
     */
    val initialLoadState: LiveData<ResponseStatus> = Transformations.switchMap(
        factory.sourceLiveData
    ) { it.initialLoadStatus }
}
