/*
 * Holds the tenant properties screen's data and hands its actions to injected repositories. The
 * application component fills the repositories at construction. A refresh passes the screen's
 * LiveData to the properties repository, which puts each DataResult into it for observers.
 */
package com.lanvinix.android.screens.properties.tenant

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.model.api.properties.TenantAllProperties
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class TenantPropertiesViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var apartmentRepository: ApartmentRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var propertiesRepository: PropertiesRepository

    /**
     * Runs before any method can be called, so the lateinit repositories are already set when they
     * are used; reading one before injection would throw UninitializedPropertyAccessException.
     */
    init {
        (getApplication() as App).applicationComponent.inject(this)
    }

    val tenantAllPropertiesResult = MutableLiveData<DataResult<TenantAllProperties>>()

    fun refreshTenantAllProperties() {
        // The repository writes into the LiveData it is given rather than returning a value.
        propertiesRepository.getTenantAllProperties(tenantAllPropertiesResult)
    }

    fun cancelLoadAllProperties() {
        propertiesRepository.cancelLoadAllProperties()
    }

    fun refreshAuthData() {
        authRepository.refreshAuthData(true)
    }
}
