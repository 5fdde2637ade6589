/*
 * Holds the sign-in form as LiveData for two-way binding, validates it and asks AuthRepository to
 * sign in, with results posted into signInResult. A forever observer set up in init turns each
 * result into the loading flag, field error messages, one-time dialog text and analytics events.
 * Injection runs first in init because that observer and every public method use the injected
 * managers. On an invalid form no request is made, and only the validation messages and analytics
 * change.
 */
package com.lanvinix.android.screens.auth.signin

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.model.api.error.AuthErrors
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import javax.inject.Inject

class SignInViewModel(application: Application) : AndroidViewModel(application) {

    // region Injections
    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var analyticManager: AnalyticManager
    // endregion

    val signInResult = MutableLiveData<DataResult<Profile>>()

    /**
     * Bound to the form fields; set both by local validation and by server errors.
     */
    val passwordErrorMessage  = MutableLiveData<String>()
    val emailErrorMessage  = MutableLiveData<String>()

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val loadingInProgress = MutableLiveData<Boolean>()

    /**
     * Carries one message for the fragment's dialog; the fragment resets it to null once shown.
     */
    val dialogTextData = MutableLiveData<String>()

    init {
        getApplication<App>().applicationComponent.inject(this)

        // Observed without a lifecycle, so every result the repository posts is handled for as
        // long as this view model exists.
        signInResult.observeForever(Observer { result ->
            result?.let {
                // True only while LOADING; any other status clears it.
                loadingInProgress.value = it.responseStatus == ResponseStatus.LOADING
                if (it.responseStatus == ResponseStatus.ERROR) {
                    // If the error parses into AuthErrors it is mapped in handleException;
                    // otherwise the throwable's message lands on the email field.
                    it.getErrorResponse<AuthErrors>()?.let {
                        handleException(it)
                    } ?: run { emailErrorMessage.value = it.throwable?.localizedMessage }
                } else if (it.responseStatus == ResponseStatus.SUCCESS) {
                    analyticManager.setupUser(it.data)
                    analyticManager.logLoginSuccess()
                }
            }
        })
    }

    fun trackShowing() {
        analyticManager.logLoginView()
    }

    /**
     * Example: an empty email makes the validator return a message, isDataValid returns false, no
     * request is sent and an email error is logged; the click itself is logged either way.
     */
    fun signIn() {
        val email = email.value
        val pwd = password.value
        if (isDataValid(email, pwd) && email != null && pwd != null) {
            authRepository.signIn(email, pwd, signInResult)
        } else {
            trackLoginAndPassErrors()
        }
        analyticManager.logLoginClick()
    }

    private fun trackLoginAndPassErrors() {
        if (emailErrorMessage.value != null || passwordErrorMessage.value != null) {
            analyticManager.logSignInEmailError()
        }
    }

    private fun handleException(errorResponse: ErrorResponse<AuthErrors>) {
        analyticManager.logLoginEmailAndPasswordError()
        val errorFields = errorResponse.body?.form?.children
        // The first matching branch wins: code 401 shows a local text and 405 the server message
        // in the dialog, then a username error beats a password error, so at most one field
        // message is set per response, with the general message on the email field as the
        // fallback.
        when {
            errorResponse.error?.code == 401 -> {
                dialogTextData.value = getApplication<App>().getString(R.string.check_your_information)
            }
            errorResponse.error?.code == 405 -> {
                dialogTextData.value = errorResponse.error?.message
            }
            errorFields?.username?.hasError() == true -> {
                emailErrorMessage.value = errorFields.username?.errors?.get(0)
            }
            errorFields?.plainPassword?.hasError() == true -> {
                passwordErrorMessage.value = errorFields.plainPassword?.errors?.get(0)
            }
            else -> {
                emailErrorMessage.value = errorResponse.error?.message
            }
        }
        // Runs after the messages are set, so the email-error event is logged alongside the
        // combined error logged above.
        trackLoginAndPassErrors()
    }

    /**
     * Both validators always run so both fields show their messages together; the form is valid
     * only when both messages are null or empty.
     */
    private fun isDataValid(mail: String?, pwd: String?): Boolean {
        emailErrorMessage.value = Validator.validateEmail(getApplication(), mail)
        passwordErrorMessage.value = Validator.validatePassword(getApplication(), pwd)
        return emailErrorMessage.value.isNullOrEmpty() && passwordErrorMessage.value.isNullOrEmpty()
    }
}
