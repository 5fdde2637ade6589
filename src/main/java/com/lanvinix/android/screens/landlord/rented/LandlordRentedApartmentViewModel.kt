/*
 * Supplies one rental and its contracts to the landlord rented screen, and answers
 * ApplyDetailGetterInterface's questions about the current user. The repositories and config are
 * injected from the application's component in init, which requires the Application to be App.
 * Both getApply and the contracts getter ask the repository to fill a private MutableLiveData and
 * return that same instance. Each access therefore triggers a repository call, while observers
 * keep watching one stream.
 */
package com.lanvinix.android.screens.landlord.rented

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApplyContract
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.support.AppUserType
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.screens.apply.details.ApplyDetailGetterInterface

import javax.inject.Inject

class LandlordRentedApartmentViewModel(val app: Application, val rentalId: Long) : AndroidViewModel(app), ApplyDetailGetterInterface {
    @Inject
    lateinit var repository: ApartmentApplyRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var config: Config

    private val rentalResult = MutableLiveData<DataResult<ApartmentApply>>()
    private val rentalContractsResult = MutableLiveData<DataResult<PaginatedItems<ApplyContract>>>()
    /**
     * This is lazy so that authRepository is read only after init has injected it; an eager
     * initializer written here would run before init.
     */
    val profile: LiveData<Profile> by lazy {
        authRepository.getLocalProfile()
    }

    init {
        (app as App).applicationComponent.inject(this)
    }

    /**
     * A getter rather than a stored value, so each read asks the repository again for this
     * rental's contracts.
     */
    val contracts: MutableLiveData<DataResult<PaginatedItems<ApplyContract>>>
        get() {
            repository.getRentalContracts(rentalId, rentalContractsResult)
            return rentalContractsResult
        }

    override fun getApply(): MutableLiveData<DataResult<ApartmentApply>> {
            repository.getRental(rentalId, rentalResult)
            return rentalResult
        }

    /**
     * The answer comes from app config, not from the rental's data.
     */
    override fun isCurrentUserTenant(): Boolean = config.appUserType == AppUserType.TENANT

    override fun getCurrentUserId(): Long? = config.currentUserId
}
