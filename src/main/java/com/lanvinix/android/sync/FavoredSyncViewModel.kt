package com.lanvinix.android.sync

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import com.lanvinix.android.App
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.data.repository.impl.StatisticRepository
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.screens.auth.AuthActivity
import javax.inject.Inject
import timber.log.Timber

class FavoredSyncViewModel(
    application: Application,
    private val apartmentId: Long
) : AndroidViewModel(application) {

    @Inject
    lateinit var analyticManager: AnalyticManager

    @Inject
    lateinit var apartmentRepository: ApartmentRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var favoredSyncModelDao: FavoredSyncModelDao

    @Inject
    lateinit var statisticRepository: StatisticRepository

    /**
     * Fires on any non-null profile, so a sign-in completes the pending toggle; executeRequest
     * then detaches this observer.
     */
    private val loginObserver = Observer<Profile> { profile ->
        if (profile != null) {
            executeRequest()
        }
    }

    val favoredSyncData: LiveData<FavoredSyncModel> by lazy {
        favoredSyncModelDao.getLiveData(apartmentId)
    }

    val profile: LiveData<Profile> by lazy {
        authRepository.getLocalProfile()
    }

    init {
        getApplication<App>().applicationComponent.inject(this)
    }

    /**
     * Logged-out users get the toggle deferred until a profile appears, not dropped.
     */
    fun toggle(activity: Activity) {
        // Check if user is logged in
        if(!config.isLogged) {
            // Notify when user is logged in
            profile.observeForever(loginObserver)

            // Start sign in activity
            activity.startActivity(
                AuthActivity.createIntent(
                    activity
                )
            )
        }
        // User is already logged in
        else {
            // Execute the request
            executeRequest()
        }
    }

    @SuppressLint("CheckResult")
    private fun executeRequest() {
        // Stop tracking of the profile because user
        // is already logged in and can favorite apartment
        profile.removeObserver(loginObserver)

        // Get isFavorite from local storage
        val isFavorite =
            favoredSyncData.value?.isFavorite.safe()

        // Get single based on isFavorite value
        val observable =
            // Apartment is already in favorites
            if (isFavorite) {
                apartmentRepository.removeFromFavorites(apartmentId)
            }
            // Apartment is not in favorites
            else {
                apartmentRepository.addToFavorites(apartmentId)
            }

        // Analytics are sent once the change holds: on success, or on a 400 that keeps the flag
        // (changed elsewhere already). The details they fetch then carry the server's new flag.
        observable.subscribe({
            // Debug log
            Timber.d("Apartment with id=$apartmentId is ${if(isFavorite) "removed from" else "added to"} favorites")
            trackFavoriteAnalytic(!isFavorite)
        }, {
            // Log exception
            Timber.e(it, "Failed to ${if(isFavorite) "remove from" else "add to"} favorites, id=$apartmentId")
            if (apartmentRepository.isClientError(it)) trackFavoriteAnalytic(!isFavorite)
        })
    }

    @SuppressLint("CheckResult")
    private fun trackFavoriteAnalytic(isFavorite: Boolean) {
        // Apartment details are fetched only for logging; errors are swallowed so they never
        // affect the toggle.
        apartmentRepository.getDetailApartment(apartmentId)
            .subscribe({ apartment ->
                analyticManager.logFavoriteChanged(isFavorite, apartment)

                // Only additions reach statisticRepository; removals go to analyticManager alone.
                if (isFavorite) {
                    statisticRepository.logAddToFavorite(apartment)
                }
            }, {

            })
    }

    /**
     * Covers the case where sign-in never finished: observeForever would otherwise keep this model
     * referenced.
     */
    override fun onCleared() {
        super.onCleared()

        // Stop loginObserver from observing profile changes
        profile.removeObserver(loginObserver)
    }
}
