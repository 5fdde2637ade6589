/*
 * Builds OpenProfileViewModel with a user id, which the default provider cannot pass to a
 * constructor.
 */
package com.lanvinix.android.screens.profile.open

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class OpenProfileViewModelFactory(private val application: Application,
                                  private val userId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns an OpenProfileViewModel whatever modelClass is asked for, hence the unchecked
        // cast.
        @Suppress("UNCHECKED_CAST")
        return OpenProfileViewModel(application, userId) as T
    }
}
