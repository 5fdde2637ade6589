/*
 * Creates RentedDetailViewModel with the application and rental id, which the default factory
 * cannot pass.
 */
package com.lanvinix.android.screens.apply.details

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class RentedDetailViewModelFactory (private val application: Application, private val rentalId: Long)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass.cast throws ClassCastException for an incompatible class.
        return modelClass.cast(RentedDetailViewModel(application, rentalId)) ?: throw NullPointerException()
    }
}
