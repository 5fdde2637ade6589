/*
 * Validates the entered email, asks the repository to restore the password, and turns the
 * DataResult values the repository writes into passwordRecoveryResult into loading, success and
 * error LiveData for the screen. The init block must inject the repository and register the
 * observer before sendPassword can be used. On an error, a field message takes priority over the
 * server's description, and an UNAUTHORIZED code or a missing error body each has its own fallback
 * message.
 */
package com.lanvinix.android.screens.auth.reset

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.model.api.error.AuthErrors
import com.lanvinix.android.model.api.support.ErrorCode
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator

import javax.inject.Inject

class PasswordRecoveryViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var authRepository: AuthRepository

    val passwordRecoveryResult = MutableLiveData<DataResult<Any>>()
    val email = MutableLiveData<String>()
    val emailErrorMessage = MutableLiveData<String>()
    val loadingInProgress = MutableLiveData<Boolean>()
    val recoverySuccessful = MutableLiveData<Boolean>()

    init {
        // Injection runs here so that authRepository is set before sendPassword can touch it.
        getApplication<App>().applicationComponent.inject(this)
        passwordRecoveryResult.observeForever(Observer {
            if (it != null) {
                // Every update resets the loading flag, so it is true only while the status is
                // LOADING.
                loadingInProgress.value = it.responseStatus == ResponseStatus.LOADING
                if (it.responseStatus == ResponseStatus.SUCCESS)
                    recoverySuccessful.value = true
                else if (it.responseStatus == ResponseStatus.ERROR) {
                    handleException(it)
                }
            }
        })
    }


    fun sendPassword() {
        val currentEmail = email.value
        // The validator's result is published even when it is empty. This clears any previous
        // error shown by the fragment's observer.
        emailErrorMessage.value = Validator.validateEmail(getApplication(), currentEmail)
        if (emailErrorMessage.value.isNullOrEmpty()) {
            if (currentEmail != null)
                // The request is sent only when validation produced no message and the email is
                // not null.
                authRepository.restorePassword(currentEmail, passwordRecoveryResult)
        }
    }

    private fun handleException(it: DataResult<Any>) {
        // If no error body can be parsed, the throwable's localized message is used instead.
        val errorResponse = it.getErrorResponse<AuthErrors>()
        if (errorResponse != null) {
            if (errorResponse?.error?.code != ErrorCode.UNAUTHORIZED.code) {
                val children = errorResponse?.body?.form?.children
                val errors = children as AuthErrors?
                if (errors?.username?.hasError() == true) {
                    // Only the first username error is shown, even if the form reported several.
                    emailErrorMessage.value = errors.username?.errors?.get(0)
                } else
                    emailErrorMessage.value = errorResponse?.error?.description
            } else {
                // For an UNAUTHORIZED code, a fixed localized message replaces any server text.
                emailErrorMessage.value = getApplication<App>().getString(R.string.email_is_not_correct)
            }
        } else {
            emailErrorMessage.value = it.throwable?.localizedMessage
        }
    }


}
