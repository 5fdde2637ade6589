/*
 * Lets ViewModelProvider build FacebookConfirmViewModel with the Facebook connect id passed to its
 * constructor.
 */
package com.lanvinix.android.screens.auth.facebook

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.lanvinix.android.App

class FacebookConfirmViewModelFactory(
        private val application: App,
        private val facebookConnectId: String

) : ViewModelProvider.Factory {

    /**
     * Returns this one view model type whatever modelClass is requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            FacebookConfirmViewModel(application, facebookConnectId) as T

}
