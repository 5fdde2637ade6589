/*
 * Lets a ViewModelProvider build ApplyAgentViewModel with the app, apartment id and URL, which a
 * no-argument factory cannot supply; modelClass is ignored.
 */
package com.lanvinix.android.screens.apply.agent

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.lanvinix.android.App

class ApplyAgentViewModelFactory(private val app: App,
                                 private val apartmentId: Long,
                                 private val apartmentUrl: String
)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ApplyAgentViewModel(app, apartmentId, apartmentUrl) as T
    }
}
