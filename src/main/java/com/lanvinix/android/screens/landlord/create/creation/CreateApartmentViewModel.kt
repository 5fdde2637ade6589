/*
 * Holds the state of the apartment creation screens for one apartment id. The apartment and its
 * errors are read as LiveData from ApartmentRepository, and request results come back through
 * MutableLiveData fields that are handed to the repository to fill. An observer registered forever
 * on the apartment loads country settings for its short address and resets the step-valid and
 * action-mode flags on every change. That observer is removed in onCleared.
 */
package com.lanvinix.android.screens.landlord.create.creation

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class CreateApartmentViewModel(application: Application,
                               val apartmentId: Long)
    : AndroidViewModel(application) {

    @Inject lateinit var apartmentRepository: ApartmentRepository

    val apartmentLiveData: LiveData<DetailApartment> by
    lazy { apartmentRepository.getDetailApartmentLiveData(apartmentId) }

    val errorsLiveData: LiveData<CreateApartmentErrors> by
    lazy { apartmentRepository.getCreateApartmentErrorsLiveData(apartmentId) }

    val countrySettings = MutableLiveData<DataResult<CountrySettings>>()

    val isValidCurrentStep = MutableLiveData<Boolean>()
    val isActionMode = MutableLiveData<Boolean>()

    val imagesResult = MutableLiveData<DataResult<ApartmentPicturesItem>>()
    val publishResult = MutableLiveData<DataResult<Any>>()

    private val apartmentObserver = Observer<DetailApartment> {
        it?.let {
            // return@let skips the load when the apartment has no address or short address; the
            // flags below are still reset.
            loadCountrySettings(it.address?.shortAddress ?: return@let)
        }
        isValidCurrentStep.value = false
        isActionMode.value = false
    }

    init {
        // Must come before observeForever, because reading apartmentLiveData runs its lazy
        // initializer, which uses the lateinit repository.
        getApplication<App>().applicationComponent.inject(this)

        apartmentLiveData.observeForever(apartmentObserver)
    }

    fun createNewApartment() {
        apartmentRepository.saveOrUpdateApartment(DetailApartment(apartmentId.toLong(), inProgress = false))
    }

    fun updateApartment() {
        apartmentLiveData.value?.apply {
            // Only an explicit false becomes true; a null flag is left as it is.
            if (inProgress == false) {
                inProgress = true
            }
            apartmentRepository.saveOrUpdateApartment(this)
        }
    }

    fun loadCountrySettings(address: String) {
        apartmentRepository.loadCountrySettings(address, countrySettings)
    }

    fun uploadApartmentPhoto(imagePath: String) {
        apartmentRepository.uploadApartmentPhoto(imagePath, imagesResult)
    }

    fun deleteApartmentPhoto(photoId: Long) {
        apartmentRepository.deleteApartmentPhoto(photoId)
    }

    fun publishApartment() {
        apartmentLiveData.value?.apply {
            // Apartments flagged in progress are published, others are updated; both report into
            // publishResult.
            if (inProgress.safe()) {
                apartmentRepository.publishApartment(this, publishResult)
            } else {
                apartmentRepository.updateApartment(this, publishResult)
            }
        }
    }

    fun updateApartmentErrors() {
        errorsLiveData.value?.let {
            apartmentRepository.saveOrUpdateApartmentErrors(it)
        }
    }

    override fun onCleared() {
        super.onCleared()

        apartmentLiveData.removeObserver(apartmentObserver)
    }
}
