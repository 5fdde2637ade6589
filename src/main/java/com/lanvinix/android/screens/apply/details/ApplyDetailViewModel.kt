/*
 * Holds the data for one apply screen. Config and the repository are injected from the application
 * component during init. Each call to getApply or deleteApply starts a new repository request for
 * the same applyId. The request is handed the same LiveData instance each time, so observers see
 * results from repeated calls.
 */
package com.lanvinix.android.screens.apply.details

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.support.AppUserType
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult
import javax.inject.Inject

class ApplyDetailViewModel(application: Application, val applyId: Long) : AndroidViewModel(application), ApplyDetailGetterInterface {

    @Inject lateinit var config: Config
    @Inject lateinit var repository: ApartmentApplyRepository

    /**
     * Requires the Application to be App; getApplication casts to it.
     */
    init {
        getApplication<App>()
                .applicationComponent
                .inject(this)
    }

    private val applyDataResult = MutableLiveData<DataResult<ApartmentApply>>()
    private val deletingResult = MutableLiveData<DataResult<Any>>()

    /**
     * Every call starts a new fetch, even when a result is already held.
     */
    override fun getApply(): MutableLiveData<DataResult<ApartmentApply>> {
        repository.getApplyById(applyId, applyDataResult)
        return applyDataResult
    }

    override fun isCurrentUserTenant() = config.appUserType == AppUserType.TENANT

    fun deleteApply(): MutableLiveData<DataResult<Any>> {
        repository.deleteApplyById(applyId, deletingResult)
        return deletingResult
    }

    override fun getCurrentUserId() = config.currentUserId
}
