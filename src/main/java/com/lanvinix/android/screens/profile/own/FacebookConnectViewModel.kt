/*
 * Links or unlinks a Facebook account for the signed-in user and exposes the outcome to the
 * profile screen. The constructor injects dependencies, then registers the login callback and a
 * permanent observer on the locally stored profile, and onCleared removes both. Profile changes
 * drive isFacebookConnected, facebookAvatar and facebookUsername. connect and disconnect set
 * connectIsLoadingData to loading, and the login callback or the repository later fills it with
 * the result. The host must pass activity results to onActivityResult, or the login callback never
 * runs.
 */
package com.lanvinix.android.screens.profile.own

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.v4.app.Fragment

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.profile.ProfileProvider
import com.lanvinix.android.model.api.profile.ProfileProviderType
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel

import javax.inject.Inject

class FacebookConnectViewModel : AndroidViewModel {

    /**
     * Receives the login activity's result through onActivityResult and routes it to
     * facebookCallback.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Shared progress channel for both connect and disconnect: loading first, then the outcome.
     */
    val connectIsLoadingData: MutableLiveData<DataResult<Boolean>> = MutableLiveData()

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Lazy so that getLocalProfile is only called after injection in the constructor has set
     * authRepository.
     */
    private val profileLiveData: LiveData<Profile> by lazy {
        authRepository.getLocalProfile()
    }

    val isFacebookConnected: MutableLiveData<Boolean> = MutableLiveData()
    val facebookAvatar: MutableLiveData<String?> = MutableLiveData()
    val facebookUsername: MutableLiveData<String?> = MutableLiveData()

    constructor(application: Application) : super(application) {

        (getApplication() as App).applicationComponent.inject(this)

        loginManager.registerCallback(callbackManager, facebookCallback)

        // observeForever is needed because a ViewModel has no lifecycle owner, so onCleared must
        // remove the observer.
        profileLiveData.observeForever(profileObserver)
    }

    override fun onCleared() {
        super.onCleared()
        loginManager.unregisterCallback(callbackManager)
        profileLiveData.removeObserver(profileObserver)
    }

    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult?) {
            // A missing result or token is treated like a failed login.
            val token = result?.accessToken?.token
            if (token != null) {
                authRepository.connectFacebook(token, connectIsLoadingData)
            } else {
                connectIsLoadingData.value = DataResult.error()
            }
        }

        override fun onCancel() {
            connectIsLoadingData.value = DataResult.error()
        }

        override fun onError(error: FacebookException?) {
            connectIsLoadingData.value = DataResult.error()
        }
    }

    private val profileObserver = object : Observer<Profile> {

        override fun onChanged(profile: Profile?) {
            val profileProvider = profile?.getOauthProvider(ProfileProviderType.FACEBOOK)

            if (profileProvider != null) {
                isFacebookConnected.value = true
                facebookAvatar.value = profileProvider.pictureUrl
                facebookUsername.value =
                    """${profileProvider.firstName} ${profileProvider.lastName}"""
            } else {
                // Avatar and username keep their previous values here.
                isFacebookConnected.value = false
            }
        }
    }

    fun connect(fragment: Fragment) {
        // Loading is set before the login screen opens, and facebookCallback replaces it with the
        // outcome.
        connectIsLoadingData.value = DataResult.loading()
        loginManager.logInWithReadPermissions(fragment, FacebookLoginViewModel.FACEBOOK_PERMISSIONS)
    }

    fun disconnect() {
        connectIsLoadingData.value = DataResult.loading()
        // Reads the cached profile, so if it has not loaded yet or has no Facebook provider, the
        // call fails at once without contacting the repository.
        val profileProvider = profileLiveData.value?.getOauthProvider(ProfileProviderType.FACEBOOK)

        if (profileProvider?.id != null) {
            authRepository.disconnectFacebook(profileProvider.id, connectIsLoadingData)
        } else {
            connectIsLoadingData.value = DataResult.error()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
