/*
 * Loads the search apartments for a list of ids from the injected repository and publishes them
 * through apartments, which the preview fragment observes.
 */
package com.lanvinix.android.screens.search.map.preview

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.model.api.apartment.SearchApartment
import timber.log.Timber
import javax.inject.Inject

class ApartmentListPreviewViewModel(application: Application) : AndroidViewModel(application) {
    @Inject lateinit var apartmentRepository: ApartmentRepository

    val apartments = MutableLiveData<List<SearchApartment>>()

    /**
     * The repository is injected here, so it is ready before getApartment can be called.
     */
    init {
        (getApplication() as App).applicationComponent.inject(this)
    }

    /**
     * On failure the error is logged with the ids and apartments keeps its last value.
     */
    fun getApartment(ids: List<Long>) {
        apartmentRepository.getApartments(ids).subscribe({
            apartments.value = it
        }, {
            Timber.e(it, "error getting an apartments, ids = $ids")
        })
    }
}
