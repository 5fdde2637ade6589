/*
 * Holds the two paged application lists for the activity. For each list it keeps one LiveData of
 * results, plus the items and last page stored so far, and all of it survives activity recreation.
 * Creating it injects dependencies and asks for page 1 of each list.
 */
package com.lanvinix.android.screens.properties.list.apply

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class ApplyPropertyListViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Page size sent with every request, for both lists.
         */
        const val ITEMS_PER_PAGE = 10
    }

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var propertiesRepository: PropertiesRepository


    val activeApplyPropertiesResult = MutableLiveData<DataResult<Response<PaginatedItems<ApartmentApply>>>>()
    val archiveApplyPropertiesResult = MutableLiveData<DataResult<Response<PaginatedItems<ApartmentApply>>>>()

    /**
     * Each list's items of the pages loaded so far, and the last of those pages, so that a
     * recreated screen shows them all again.
     */
    val activeApplies = mutableListOf<ApartmentApply>()
    /**
     * 0 means nothing is stored yet; the activity compares each received page against this before
     * appending.
     */
    var activeLoadedPage = 0
    val archiveApplies = mutableListOf<ApartmentApply>()
    var archiveLoadedPage = 0


    init{
        (application as App).applicationComponent.inject(this)
        loadActiveApplyProperties(1)
        loadArchiveApplyProperties(1)
    }

    fun loadActiveApplyProperties(page: Int) {
        // Passes true here and false for the archive list, each with its own LiveData, which is
        // the one the activity observes for that list.
        propertiesRepository
                .getPropertyApplyApartments(true, page, ITEMS_PER_PAGE, activeApplyPropertiesResult)
    }

    fun loadArchiveApplyProperties(page: Int) {
        propertiesRepository
                .getPropertyApplyApartments(false, page, ITEMS_PER_PAGE, archiveApplyPropertiesResult)
    }
}
