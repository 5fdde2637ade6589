/*
 * Runs a Facebook login from a fragment and exposes the outcome through LiveData. login marks the
 * result as loading and starts the Facebook flow; the host must pass onActivityResult through so
 * the callback manager can reach facebookCallback. On success, the Facebook token is sent to the
 * auth repository. A LOGIN action that carries a token starts a second sign-in call, and any other
 * action publishes the response for confirmation. Both subscriptions are stored so onCleared can
 * dispose them and unregister the callback.
 */
package com.lanvinix.android.screens.auth.facebook

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.support.v4.app.Fragment

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lanvinix.android.App
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.model.api.auth.FacebookAuthAction
import com.lanvinix.android.model.api.auth.FacebookAuthResponse
import com.lanvinix.android.model.support.DataResult

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class FacebookLoginViewModel(application: Application) : AndroidViewModel(application) {

    enum class FacebookAuthResult {
        LOGIN_SUCCESSFUL, CONFIRM_REQUIRED
    }

    companion object {
        val FACEBOOK_PERMISSIONS = listOf("public_profile", "email")
    }

    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var authRepository: AuthRepository
    @Inject
    lateinit var analyticManager: AnalyticManager

    /**
     * The same instance is registered with loginManager in init and receives forwarded activity
     * results; a different instance would never reach facebookCallback.
     */
    private val callbackManager = CallbackManager.Factory.create()
    var facebookAuthDisposable: Disposable? = null
    private var signInDisposable: Disposable? = null

    val loginResultData = MutableLiveData<DataResult<FacebookAuthResult>>()
    val confirmRequiredData = MutableLiveData<FacebookAuthResponse>()
    val errorSnack = MutableLiveData<String>()

    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            loginResultData.value = DataResult.loading()
            // The login stays in the loading state through both network calls, ending only when
            // the exchange fails or, for LOGIN, after the sign-in call or the missing-token check.
            facebookAuthDisposable = authRepository.facebookAuth(loginResult.accessToken.token)
                    .subscribe({ response ->
                        if (response.action == FacebookAuthAction.LOGIN) {
                            // A LOGIN action without a token ends in an error with no snack
                            // message.
                            if (response.accessToken != null) {
                                signInDisposable = authRepository.signInWithToken(response.accessToken)
                                        .subscribe({
                                            analyticManager.setupUser(it)
                                            loginResultData.value =
                                                    DataResult.success(FacebookAuthResult.LOGIN_SUCCESSFUL)
                                            analyticManager.logFacebookLoginSuccess()
                                        }, {
                                            errorSnack.value = it.localizedMessage
                                            loginResultData.value = DataResult.error(it)
                                        })
                            } else {
                                loginResultData.value = DataResult.error()
                            }
                        } else {
                            // This is set before the CONFIRM_REQUIRED result so an observer
                            // reacting to that result can already read the response.
                            confirmRequiredData.value = response
                            loginResultData.value =
                                    DataResult.success(FacebookAuthResult.CONFIRM_REQUIRED)
                            analyticManager.logFacebookConfirm()
                        }
                    }, {
                        Timber.e(it)
                        loginResultData.value = DataResult.error(it)
                        // The error is read back from the DataResult just stored, so a message
                        // from the server's error body wins; the exception's localized message is
                        // used only when that is null.
                        val errorMessage = loginResultData.value?.getErrorResponse<Any>()?.error?.message
                        if (errorMessage != null) {
                            errorSnack.value = errorMessage
                        } else {
                            errorSnack.value = it.localizedMessage
                        }
                    })
        }

        override fun onCancel() {
            // Cancelling logs out of any current Facebook session before reporting the error.
            clearToken()

            loginResultData.value = DataResult.error()
        }

        override fun onError(exception: FacebookException) {
            // Only authorization failures clear the Facebook session; other Facebook errors leave
            // it in place.
            if (exception is FacebookAuthorizationException) {
                clearToken()
            }

            Timber.e(exception)
            loginResultData.value = DataResult.error(exception)
        }
    }

    init {
        getApplication<App>().applicationComponent.inject(this)
        // Registration runs only if injection set loginManager, and onCleared applies the same
        // check before unregistering.
        if (this::loginManager.isInitialized) {
            loginManager.registerCallback(callbackManager, facebookCallback)
        }
    }

    private fun clearToken() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (this::loginManager.isInitialized) {
            loginManager.unregisterCallback(callbackManager)
        }
        // Disposing stops later emissions from writing to LiveData after the ViewModel is cleared.
        facebookAuthDisposable?.dispose()
        signInDisposable?.dispose()
    }

    fun login(fragment: Fragment) {
        // Loading is set before the Facebook screen opens, so observers can react while the user
        // is away from the app.
        loginResultData.value = DataResult.loading()
        loginManager.logInWithReadPermissions(fragment, FACEBOOK_PERMISSIONS)
        analyticManager.logFacebookLoginClick()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
