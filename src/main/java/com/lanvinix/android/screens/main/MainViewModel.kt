/*
 * Serves the main screen by forwarding its calls to injected collaborators: notification counters
 * and auth refresh go to the auth repository, and filter tracking goes to the analytics manager.
 * The application component fills every injected field in the constructor, so the methods can use
 * them right after the view model is created.
 */
package com.lanvinix.android.screens.main

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import com.lanvinix.android.App
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.model.api.auth.NotificationCounters
import com.lanvinix.android.model.support.Config
import javax.inject.Inject

class MainViewModel(application: Application) : AndroidViewModel(application) {

    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var analyticManager: AnalyticManager
    @Inject lateinit var apartmentRepository: ApartmentRepository
    @Inject lateinit var config: Config

    /**
     * The lateinit fields would throw UninitializedPropertyAccessException if read before this
     * injection runs, and the cast expects the application to be App.
     */
    init {
        (getApplication<App>() as App).applicationComponent.inject(this)
    }

    fun getNotificationCounters(): LiveData<NotificationCounters> {
        // The repository's LiveData is returned unchanged, so observers receive whatever values
        // the repository sets on it.
        return authRepository.getNotificationCounters()
    }

    fun refreshAuthData() {
        authRepository.refreshAuthData(true)
    }

    fun trackFiltersShowing(address: String?, total: Int) {
        analyticManager.logFilterShowing(address, total)
    }
}
