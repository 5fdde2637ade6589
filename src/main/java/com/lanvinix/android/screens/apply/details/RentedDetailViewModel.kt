/*
 * Holds a rental's data requests for the detail screen, with one MutableLiveData per request kind.
 * Each getter asks the repository to fill that LiveData and returns the same instance, so repeated
 * calls reuse one observable and start a new fetch. Config, AuthRepository and
 * ApartmentApplyRepository are injected in init, before any getter can run. Config also supplies
 * the auth token, user type and user id that the activity reads.
 */
package com.lanvinix.android.screens.apply.details

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.apply.ApplyContract
import com.lanvinix.android.model.api.apply.ContractSignature
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.support.AppUserType
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult
import javax.inject.Inject

class RentedDetailViewModel (application: Application, private val rentalId: Long): AndroidViewModel(application), ApplyDetailGetterInterface {

    /**
     * Lazy, so authRepository is read only on first access, after injection.
     */
    val profile: LiveData<Profile> by lazy { authRepository.getLocalProfile() }

    @Inject
    lateinit var config: Config
    @Inject
    lateinit var authRepository: AuthRepository
    @Inject
    lateinit var repository: ApartmentApplyRepository

    private val rentalResult = MutableLiveData<DataResult<ApartmentApply>>()
    private val rentalContractsResult = MutableLiveData<DataResult<PaginatedItems<ApplyContract>>>()
    private val contractSignatureResult = MutableLiveData<DataResult<List<ContractSignature>>>()
    private val inviteResult = MutableLiveData<DataResult<Any>>()

    /**
     * Requires the application to be App; any other Application subclass fails the cast.
     */
    init {
        (getApplication() as App).applicationComponent.inject(this)
    }

    override fun getApply(): MutableLiveData<DataResult<ApartmentApply>> {
        // Each call starts a fresh fetch into the shared rentalResult.
        repository.getRental(rentalId, rentalResult)
        return rentalResult
    }

    fun getContracts() : MutableLiveData<DataResult<PaginatedItems<ApplyContract>>> {
        repository.getRentalContracts(rentalId, rentalContractsResult)
        return rentalContractsResult
    }

    /**
     * Only the TENANT user type counts as tenant; every other type returns false.
     */
    override fun isCurrentUserTenant(): Boolean = config.appUserType == AppUserType.TENANT

    override fun getCurrentUserId(): Long? = config.currentUserId

    fun getSignatures(contractId: Long) : MutableLiveData<DataResult<List<ContractSignature>>> {
        // The contract id comes from the caller, not from the rental, so signatures of any
        // contract can be fetched.
        repository.getContractSignatures(contractId, contractSignatureResult)
        return contractSignatureResult
    }

    fun sendInviteToLandLord() : MutableLiveData<DataResult<Any>> {
        repository.sendInviteToLandLord(rentalId, inviteResult)
        return inviteResult
    }
}
