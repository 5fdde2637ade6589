/*
 * Builds the apply info view model from the session id, apartment id and currency, and calls
 * loadProfile on it before returning it to the ViewModelProvider.
 */
package com.lanvinix.android.screens.apply.info

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class ApplyInfoViewModelFactory(
    private val application: Application,
    private val applySessionId: String,
    val apartmentId: Long,
    val currency: String
) : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(ApplyInfoViewModel(application, applySessionId, apartmentId, currency)
            .apply { loadProfile() })!!
    }
}
