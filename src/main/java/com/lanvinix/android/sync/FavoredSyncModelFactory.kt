/*
 * Builds a FavoredSyncViewModel bound to one apartmentId, which ViewModelProvider cannot pass to a
 * constructor on its own.
 */
package com.lanvinix.android.sync

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class FavoredSyncModelFactory(
    private val application: Application,
    private val apartmentId: Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // cast throws if the requested class can't hold a FavoredSyncViewModel.
        return modelClass.cast(FavoredSyncViewModel(
            application,
            apartmentId
        ))!!
    }
}
