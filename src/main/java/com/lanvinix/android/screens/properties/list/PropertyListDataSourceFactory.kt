/*
 * Each time the paging library asks for a data source, this builds a new PropertyListDataSource
 * with the same repository, viewType and active, and publishes it through sourceLiveData.
 */
package com.lanvinix.android.screens.properties.list

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.screens.properties.Property

class PropertyListDataSourceFactory<T : Property>(
    private val propertiesRepository: PropertiesRepository,
    private val viewType: Int,
    private val active: Boolean? = null
) : DataSource.Factory<Int, T>() {

    val sourceLiveData: MutableLiveData<PropertyListDataSource<T>> = MutableLiveData()

    override fun create(): DataSource<Int, T> {
        val source: PropertyListDataSource<T> = PropertyListDataSource(
            propertiesRepository,
            viewType,
            active
        )
        // Publishing every new source lets observers switch to the current source's status after
        // an invalidation.
        source.let { sourceLiveData.postValue(it) }
        return source
    }
}
