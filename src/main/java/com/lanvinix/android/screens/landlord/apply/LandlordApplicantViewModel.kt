/*
 * Exposes load, accept and decline actions for the apply identified by applyId. Each action hands
 * its own LiveData to the repository, which posts a DataResult that observers read. Injection runs
 * in init, so applyRepository is set before any action can be called.
 */
package com.lanvinix.android.screens.landlord.apply

import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApartmentApplyContainer
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class LandlordApplicantViewModel(application: App, val applyId: Long) :
    AndroidViewModel(application) {

    init {
        application.applicationComponent.inject(this)
    }

    @Inject
    lateinit var applyRepository: ApartmentApplyRepository

    val getApplyData = MutableLiveData<DataResult<ApartmentApply>>()

    val acceptData = MutableLiveData<DataResult<ApartmentApplyContainer>>()

    val declineData = MutableLiveData<DataResult<ApartmentApply>>()

    fun loadApply() {
        applyRepository.getApplyById(applyId, getApplyData)
    }

    fun confirm() {
        applyRepository.acceptApply(applyId, acceptData)
    }

    /**
     * The text may be null and is passed through unchanged with the decline request.
     */
    fun decline(text: String?) {
        applyRepository.declineApply(applyId, text, declineData)
    }
}
