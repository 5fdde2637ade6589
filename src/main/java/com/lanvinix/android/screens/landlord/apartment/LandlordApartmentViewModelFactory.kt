/*
 * Lets a ViewModelProvider create LandlordApartmentViewModel with the application and apartment id
 * it needs.
 */
package com.lanvinix.android.screens.landlord.apartment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.lanvinix.android.App

class LandlordApartmentViewModelFactory(private val application: App,
                                        private val apartmentId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // Class.cast throws if the requested class can't hold this ViewModel.
        return modelClass.cast(LandlordApartmentViewModel(application, apartmentId))!!
    }
}
