/*
 * Builds one ApplyDetailViewModel for a fixed application and apply id. Whatever class is
 * requested, cast throws a ClassCastException if that class cannot hold this model.
 */
package com.lanvinix.android.screens.apply.details

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class ApplyDetailViewModelFactory(private val application: Application, val applyId: Long) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return modelClass.cast(ApplyDetailViewModel(application, applyId))!!
    }
}
