/*
 * Lets a ViewModelProvider build LandlordApplicantViewModel with the app and apply id as
 * constructor arguments.
 */
package com.lanvinix.android.screens.landlord.apply

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.lanvinix.android.App

class LandlordApplicantViewModelFactory(
    private val application: App,
    private val applyId: Long
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is ignored. The cast throws if modelClass cannot hold this view
        // model.
        return modelClass.cast(LandlordApplicantViewModel(application, applyId))!!
    }
}
