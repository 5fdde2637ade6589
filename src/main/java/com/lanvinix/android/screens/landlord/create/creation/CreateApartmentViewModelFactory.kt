/*
 * Lets ViewModelProvider build CreateApartmentViewModel, which needs an application and an id.
 */
package com.lanvinix.android.screens.landlord.create.creation

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class CreateApartmentViewModelFactory(private val application: Application,
                                      private val userId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this view model for any modelClass; userId becomes apartmentId.
        return CreateApartmentViewModel(application, userId) as T
    }

}
