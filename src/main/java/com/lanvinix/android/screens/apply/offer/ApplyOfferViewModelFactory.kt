/*
 * Builds ApplyOfferViewModel with the application, apartment id and currency, since its
 * constructor takes arguments, and casts the result to whatever class the provider requests.
 */
package com.lanvinix.android.screens.apply.offer

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class ApplyOfferViewModelFactory(
        private val application: Application,
        private val apartmentId: Long,
        private val currency: String?
                                ) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return modelClass.cast(ApplyOfferViewModel(application, apartmentId, currency))!!
    }
}
