/*
 * Holds a LiveData that the properties repository fills with the landlord's properties, and passes
 * load, cancel and auth-refresh requests to two injected repositories. The repositories are
 * injected from the App's application component while the model is built, so they are set before
 * any of its methods runs.
 */
package com.lanvinix.android.screens.properties.landlord

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.App
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.model.api.properties.LandlordAllProperties
import com.lanvinix.android.model.support.DataResult

import javax.inject.Inject

class LandlordPropertiesViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var propertiesRepository: PropertiesRepository
    @Inject
    lateinit var authRepository: AuthRepository

    val landlordAllPropertiesResult: MutableLiveData<DataResult<LandlordAllProperties>> = MutableLiveData()

    init {
        (getApplication<Application>() as App).applicationComponent.inject(this)
    }

    fun refreshLandlordAllProperties() {
        // The LiveData itself is handed to the repository, so results arrive as updates to
        // landlordAllPropertiesResult for its observers rather than as a return value.
        propertiesRepository.getLandlordAllProperties(landlordAllPropertiesResult)
    }

    fun cancelLoadAllProperties() {
        propertiesRepository.cancelLoadAllProperties()
    }

    fun refreshAuthData() {
        authRepository.refreshAuthData(true)
    }
}
