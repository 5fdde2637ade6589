/*
 * Runs a sign-up form: four input LiveData fields are checked locally, and only when all pass is a
 * request handed to AuthRepository, which publishes its progress into signUnResult. A forever
 * observer on that LiveData mirrors the loading flag, saves the profile on success, and turns
 * server errors into per-field messages or an error dialog. Analytics are logged when the screen
 * shows, on every submit, and whenever email or password messages are set. The observer is
 * attached in init after injection and removed in onCleared.
 */
package com.lanvinix.android.screens.auth.register

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.model.api.auth.SignUpRequest
import com.lanvinix.android.model.api.error.AuthErrors
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.Error
import com.lanvinix.android.model.api.support.ErrorCode
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import javax.inject.Inject

class SignUpViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var analyticManager: AnalyticManager

    val signUnResult = MutableLiveData<DataResult<Profile>>()
    val firstNameErrorMessage = MutableLiveData<String>()
    val lastNameErrorMessage = MutableLiveData<String>()
    val emailErrorMessage = MutableLiveData<String>()
    val passwordErrorMessage = MutableLiveData<String>()

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    val loadingInProgress = MutableLiveData<Boolean>()
    val showErrorDialog = MutableLiveData<ErrorResponse<AuthErrors>?>()

    /**
     * Ignores null results; a SUCCESS with a null body changes nothing but the loading flag.
     */
    private val observer = object : Observer<DataResult<Profile>> {
        override fun onChanged(result: DataResult<Profile>?) {
            result?.let {
                // True only for LOADING, so any later status clears the spinner.
                loadingInProgress.value = result.responseStatus == ResponseStatus.LOADING
                val body = it.data
                when {
                    it.responseStatus == ResponseStatus.SUCCESS && body != null -> {
                        authRepository.saveProfile(body)
                    }
                    it.responseStatus == ResponseStatus.ERROR -> {
                        val response = it.getErrorResponse<AuthErrors>()
                        when {
                            response != null -> {
                                handleException(response)
                            }
                            else -> {
                                // Without a parsed error body there is no field mapping, so the
                                // throwable text is shown under the first-name field.
                                firstNameErrorMessage.value = it.throwable?.localizedMessage
                            }
                        }
                    }
                }
            }
        }
    }

    init {
        // Injection must run first so the lateinit fields are set before any observer callback
        // uses authRepository.
        getApplication<App>().applicationComponent.inject(this)
        // observeForever is needed because a ViewModel has no lifecycle owner; it must be paired
        // with removeObserver in onCleared.
        signUnResult.observeForever(observer)
    }

    fun trackShowing() {
        analyticManager.logSignUpView()
    }

    override fun onCleared() {
        signUnResult.removeObserver(observer)
        super.onCleared()
    }

    fun signUp() {
        val firstName = this.firstName.value
        val lastName = this.lastName.value
        val email = this.email.value
        val password = this.password.value

        // isDataValid runs before the null checks so every field's message is refreshed on each
        // submit; the null checks then smart-cast the values for SignUpRequest.
        if (isDataValid(firstName, lastName, email, password)
                && firstName != null && lastName != null && email != null && password != null) {
            authRepository.signUp(SignUpRequest(firstName, lastName, email, password), signUnResult)
        }

        // Reads the messages just set by validation; the click event below is logged whether or
        // not the request was sent.
        if (emailErrorMessage.value.isNullOrEmpty().not() || passwordErrorMessage.value.isNullOrEmpty().not()) {
            trackError()
        }
        analyticManager.logSignUpClick()
    }

    private fun trackError() {
        if (!emailErrorMessage.value.isNullOrEmpty()) {
            analyticManager.logSignUpEmailError()
        }

        if (!passwordErrorMessage.value.isNullOrEmpty()) {
            analyticManager.logSignUpPassError()
        }
    }

    private fun handleException(response: ErrorResponse<AuthErrors>) {

        val errorFormChildren = response.body?.form?.children

        if (errorFormChildren != null) {
            // Only the first server message per field is shown; a field missing from the body sets
            // its message to null, clearing earlier text.
            firstNameErrorMessage.value = errorFormChildren.nameFirst?.errors?.get(0)
            lastNameErrorMessage.value = errorFormChildren.nameLast?.errors?.get(0)
            emailErrorMessage.value = errorFormChildren.username?.errors?.get(0)
            passwordErrorMessage.value = errorFormChildren.plainPassword?.errors?.get(0)
        } else {
            // An already-registered user gets a localized title and message in place of the server
            // text; any other error goes to the dialog unchanged.
            if (response.error?.code == ErrorCode.USER_ALREADY_EXIST.code) {
                val title = getApplication<Application>().getString(R.string.sign_up_already_registered_title)
                val message = getApplication<Application>().getString(R.string.sign_up_already_registered_message)

                val error = Error(ErrorCode.USER_ALREADY_EXIST.code, message, title)

                val errorResponse: ErrorResponse<AuthErrors> = ErrorResponse(null, error)

                // postValue delivers the value later on the main thread, not synchronously.
                showErrorDialog.postValue(errorResponse)
            } else {
                showErrorDialog.postValue(response)
            }
        }
        // Runs after both branches, so a dialog-only error logs email or password errors only if
        // those messages were already set.
        trackError()
    }

    /**
     * Posting null resets the dialog state so the same error is not shown again.
     */
    fun clearError() {
        showErrorDialog.postValue(null)
    }

    private fun isDataValid(
        nameFirst: String?, nameLast: String?, email: String?, password: String?): Boolean {
        firstNameErrorMessage.value = Validator.validateFirstName(getApplication(), nameFirst)
        lastNameErrorMessage.value = Validator.validateLastName(getApplication(), nameLast)
        emailErrorMessage.value = Validator.validateEmail(getApplication(), email)
        passwordErrorMessage.value = Validator.validatePassword(getApplication(), password)
        // Valid only when all four messages are null or empty.
        return passwordErrorMessage.value.isNullOrEmpty() && firstNameErrorMessage.value.isNullOrEmpty()
                && lastNameErrorMessage.value.isNullOrEmpty() && this.emailErrorMessage.value.isNullOrEmpty()
    }

    /**
     * Resets inputs and field messages but leaves showErrorDialog and signUnResult untouched.
     */
    fun clearSignUp() {
        lastName.value = null
        firstName.value = null
        email.value = null
        password.value = null

        lastNameErrorMessage.value = null
        firstNameErrorMessage.value = null
        emailErrorMessage.value = null
        passwordErrorMessage.value = null
    }
}
