/*
 * Lets ViewModelProvider build a LandlordRentedApartmentViewModel with the application and rental
 * id its constructor requires.
 */
package com.lanvinix.android.screens.landlord.rented

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class LandlordRentedApartmentViewModelFactory(private val application: Application, private val rentalId: Long) : ViewModelProvider.Factory {


    /**
     * Class.cast throws ClassCastException unless the requested class is
     * LandlordRentedApartmentViewModel or a supertype.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            modelClass.cast(LandlordRentedApartmentViewModel(application, rentalId))!!
}
