/*
 * Builds an ApplySyncViewModel bound to one applyId, which ViewModelProvider cannot pass to a
 * constructor on its own.
 */
package com.lanvinix.android.sync

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class ApplySyncModelFactory(
    private val application: Application,
    private val applyId: Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // cast throws if the requested class can't hold an ApplySyncViewModel.
        return modelClass.cast(ApplySyncViewModel(
            application,
            applyId
        ))!!
    }
}
