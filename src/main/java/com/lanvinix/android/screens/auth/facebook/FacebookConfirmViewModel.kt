/*
 * Holds the form state for finishing a sign-up that began with a Facebook login, and sends it to
 * the auth repository once it passes validation. The repository is injected in init and posts its
 * outcome into signUpResult, which this view model watches itself through a forever observer. On
 * success with data the profile is saved; on error the messages go to the per-field error live
 * data or to a dialog message. The observer is removed in onCleared, so the watching lasts only as
 * long as the view model.
 */
package com.lanvinix.android.screens.auth.facebook

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.error.AuthErrors
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import javax.inject.Inject

class FacebookConfirmViewModel(
        application: Application,
        private val facebookConnectId: String)
    : AndroidViewModel(application) {

    @Inject
    lateinit var authRepository: AuthRepository

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so without this removal the live data would keep
        // a reference to this view model after it is cleared.
        signUpResult.removeObserver(observer)
    }

    val photoPath = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val firstNameErrorMessage = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val lastNameErrorMessage = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val emailErrorMessage = MutableLiveData<String>()
    val loadingInProgress = MutableLiveData<Boolean>()
    val errorDialog = MutableLiveData<String>()
    val signUpResult = MutableLiveData<DataResult<Profile>>()

    private val observer: Observer<DataResult<Profile>> = object : Observer<DataResult<Profile>> {
        override fun onChanged(result: DataResult<Profile>?) {
            if (result?.responseStatus == ResponseStatus.SUCCESS
                    && result.data != null) {
                authRepository.saveProfile(result.data)
            } else if (result?.responseStatus == ResponseStatus.ERROR) {
                val errorResponse = result.getErrorResponse<AuthErrors>()
                val errorBody = errorResponse?.body?.form?.children as AuthErrors?
                val errors = errorResponse?.body?.errors
                // Field errors from the form body take priority over a top-level error, which
                // takes priority over the errors list; the throwable's message is the last
                // fallback.
                when {
                    errorBody != null -> {
                        // Only the first message of each field is shown, and a field missing from
                        // the body sets its message to null, clearing any earlier one.
                        firstNameErrorMessage.value = errorBody.nameFirst?.errors?.get(0)
                        lastNameErrorMessage.value = errorBody.nameLast?.errors?.get(0)
                        emailErrorMessage.value = errorBody.username?.errors?.get(0)
                    }
                    errorResponse?.error != null -> errorDialog.value = errorResponse.error.message
                    !errors.isNullOrEmpty() -> errorDialog.value = errors[0]
                    else -> errorDialog.value = result.throwable?.localizedMessage
                }
            }
        }

    }

    // Runs after the live data and observer above are initialized
    init {
        (application as App).applicationComponent.inject(this)
        signUpResult.observeForever(observer)
    }

    private fun isDataValid(firstName: String, lastName: String, email: String): Boolean {
        firstNameErrorMessage.value = Validator.validateFirstName(getApplication(), firstName)
        lastNameErrorMessage.value = Validator.validateLastName(getApplication(), lastName)
        emailErrorMessage.value = Validator.validateEmail(getApplication(), email)
        // Valid only when every validator returned null or empty, which is also how earlier field
        // messages get cleared before a new attempt.
        return firstNameErrorMessage.value.isNullOrEmpty() &&
                lastNameErrorMessage.value.isNullOrEmpty() &&
                emailErrorMessage.value.isNullOrEmpty()
    }

    fun confirm() {
        val fName = firstName.value.safe()
        val lName = lastName.value.safe()
        val mail = email.value.safe()
        if (isDataValid(fName, lName, mail)) {
            // The repository reports into signUpResult, so the outcome reaches the observer above
            // rather than coming back as a return value.
            authRepository.confirmFacebookAuth(
                    facebookConnectId,
                    fName,
                    lName,
                    mail,
                    photoPath.value,
                    signUpResult
            )
        }
    }

    fun clearToken() {
        if (AccessToken.getCurrentAccessToken() != null) LoginManager.getInstance().logOut()
    }

}
