/*
 * Loads one apartment by id from the repository and publishes it through LiveData to the preview
 * fragment. The repository is injected from the application's component in init, so it is ready
 * before getApartment is called. Each call overwrites the LiveData value on success and only logs
 * on failure.
 */
package com.lanvinix.android.screens.search.map.preview

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.model.api.apartment.SearchApartment

import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

/**
 * Extends AndroidViewModel so init can reach App and its applicationComponent.
 */
class ApartmentPreviewViewModel(application: Application) : AndroidViewModel(application) {
    //  region == Injections ==

    @Inject
    lateinit var apartmentRepository: ApartmentRepository

    //  endregion

    //  region == Fields ==

    val apartment = MutableLiveData<SearchApartment>()

    //  endregion

    //  region == Initialization ==

    init {
        (getApplication<Application>() as App).applicationComponent.inject(this)
    }

    //  endregion

    //  region == Methods ==

    fun getApartment(id: Long) {
        // setValue has to run on the main thread, so this relies on the repository stream
        // delivering its results there.
        apartmentRepository.getApartments(id)
                .subscribe(Consumer {
                    apartment.value = it
                },
                        Consumer {
                            // On error, apartment keeps its previous value and the observer gets
                            // nothing.
                            Timber.e(it, "error getting an apartment, id = $id")
                        })
    }

    //  endregion
}
