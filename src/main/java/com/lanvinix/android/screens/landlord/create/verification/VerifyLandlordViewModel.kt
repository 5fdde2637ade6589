/*
 * Collects a landlord's identity-verification inputs one at a time and submits them together
 * through AuthRepository. Each setter stores one value in its own private MutableLiveData.
 * verify() reads all seven values at once and calls the repository only when none of them is null,
 * handing over verificationResult for the repository to post into. Countries and the profile are
 * also loaded through the repository, with countries delivered into countriesDataResult. The
 * repository is injected in init, before the lazy profile property or any method can use it.
 */
package com.lanvinix.android.screens.landlord.create.verification

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.model.api.general.Country
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class VerifyLandlordViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var authRepository: AuthRepository

    init {
        (application as App).applicationComponent.inject(this)
    }

    /**
     * Lazy, so the repository is read only after init has injected it. getLocalProfile is called
     * on first access, and the same LiveData is returned after that.
     */
    val profileLiveData: LiveData<Profile> by lazy {
        authRepository.getLocalProfile()
    }

    val verificationResult: MutableLiveData<DataResult<JsonObject>> = MutableLiveData()
    val countriesDataResult: MutableLiveData<DataResult<List<Country>>> = MutableLiveData()

    /**
     * Nothing in this class writes it. The activity observes it to enable or disable its Next
     * button.
     */
    val isValidCurrentStep: MutableLiveData<Boolean> = MutableLiveData()

    private val firstNameLiveData: MutableLiveData<String> = MutableLiveData()
    private val lastNameLiveData: MutableLiveData<String> = MutableLiveData()
    private val countryLiveData: MutableLiveData<Country> = MutableLiveData()
    private val documentTypeLiveData: MutableLiveData<DocumentType> = MutableLiveData()

    private val frontImagePathLiveData: MutableLiveData<String> = MutableLiveData()
    private val backImagePathLiveData: MutableLiveData<String> = MutableLiveData()

    private val photoImagePathLiveData: MutableLiveData<String> = MutableLiveData()

    fun setFirstName(firstName: String) {
        firstNameLiveData.value = firstName
    }

    fun setLastName(lastName: String) {
        lastNameLiveData.value = lastName
    }

    fun setCountry(country: Country) {
        countryLiveData.value = country
    }

    fun setDocumentType(type: DocumentType) {
        documentTypeLiveData.value = type
    }

    /**
     * The path is nullable so a chosen image can be cleared. A null here makes verify() skip the
     * submission.
     */
    fun setFrontImagePath(path: String?) {
        frontImagePathLiveData.value = path
    }

    fun setBackImagePath(path: String?) {
        backImagePathLiveData.value = path
    }

    fun setPhotoImagePath(path: String?) {
        photoImagePathLiveData.value = path
    }

    /**
     * Sends the Country's longCode and the DocumentType's apiName, not the objects themselves. If
     * any of the seven values is null, nothing is sent and verificationResult is left untouched,
     * so observers get no response at all.
     */
    fun verify() {
        val firstName = firstNameLiveData.value
        val lastName = lastNameLiveData.value
        val countryCode = countryLiveData.value?.longCode
        val docType = documentTypeLiveData.value?.apiName
        val frontDocumentPath = frontImagePathLiveData.value
        val backDocumentPath = backImagePathLiveData.value
        val photoPath = photoImagePathLiveData.value

        if (firstName != null
            && lastName != null
            && countryCode != null
            && docType != null
            && frontDocumentPath != null
            && backDocumentPath != null
            && photoPath != null
        ) {
            // The photo path is passed before the front and back document paths, not in the order
            // they are read above.
            authRepository.verifyLandlord(
                firstName,
                lastName,
                countryCode,
                docType,
                photoPath,
                frontDocumentPath,
                backDocumentPath,
                verificationResult
            )
        }
    }

    fun updateCountries() {
        authRepository.getCountryList(countriesDataResult)
    }

    /**
     * Passes true to refreshAuthData. The activity calls this after a verification comes back
     * approved.
     */
    fun updateProfile() {
        authRepository.refreshAuthData(true)
    }
}
