/*
 * Backs a form for sending an inquiry to an agent about one apartment. The view binds the field,
 * error, default-value and loading LiveData and calls send, which validates locally before the
 * repository posts progress into requestResult. One observer on requestResult turns each status
 * into the loading state, per-field errors or a dialog message, and logs a statistic on success.
 * At construction the stored profile prefills name, email and phone once.
 */
package com.lanvinix.android.screens.apply.agent

import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.StatisticRepository
import com.lanvinix.android.extention.clearToLong
import com.lanvinix.android.model.api.apply.ApplyAgentRequest
import com.lanvinix.android.model.api.error.AuthErrors
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import javax.inject.Inject

class ApplyAgentViewModel(val app: App, private val apartmentId: Long, private val apartmentUrl: String)
    : AndroidViewModel(app) {

    /**
     * Both observers are attached with observeForever, so they have to be removed here or they
     * keep this ViewModel reachable after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        requestResult.removeObserver(observer)
        removeProfileObserver?.invoke()
    }

    val fullName = MutableLiveData<String>()
    val fullNameErrorMessage = MutableLiveData<String>()
    val fullNameDefaultValue = MutableLiveData<String>()

    val email = MutableLiveData<String>()
    val emailErrorMessage = MutableLiveData<String>()
    val emailDefaultValue = MutableLiveData<String>()

    val phone = MutableLiveData<String>()
    val phoneErrorMessage = MutableLiveData<String>()
    val phoneDefaultValue = MutableLiveData<String>()

    val message = MutableLiveData<String>()

    val messageErrorMessage = MutableLiveData<String>()

    val errorDialog = MutableLiveData<String>()

    val loadingInProgress = MutableLiveData<Boolean>()


    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var repository: ApartmentApplyRepository

    @Inject
    lateinit var statisticRepository: StatisticRepository

    val requestResult = MutableLiveData<DataResult<Any>>()

    private var removeProfileObserver: (() -> Unit)? = null

    private val observer = object : Observer<DataResult<Any>> {
        override fun onChanged(result: DataResult<Any>?) {
            when (result?.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    loadingInProgress.value = false
                    statisticRepository.logSendInquiry(apartmentId, apartmentUrl)
                }
                ResponseStatus.LOADING -> loadingInProgress.value = true
                ResponseStatus.ERROR -> {
                    // Field-level errors take precedence: only when the error body carries no
                    // AuthErrors form does the dialog get the error body's message, falling back
                    // to the throwable's localized message.
                    val error = result.getErrorResponse<AuthErrors>()
                    val errors = error?.body?.form?.children as? AuthErrors
                    val errorBody = error?.error
                    if (errors != null) {
                        // Only the first message of each field is shown, and a field absent from
                        // the response gets null, which clears its earlier message.
                        emailErrorMessage.value = errors.username?.errors?.get(0)
                        phoneErrorMessage.value = errors.phone?.errors?.get(0)
                        messageErrorMessage.value = errors.message?.errors?.get(0)
                        fullNameErrorMessage.value = errors.name?.errors?.get(0)
                    } else {
                        if (errorBody != null) {
                            errorDialog.value = errorBody.message
                        } else {
                            errorDialog.value = result.throwable?.localizedMessage
                        }
                    }
                }
                else -> {}
            }
        }
    }

    init {
        app.applicationComponent.inject(this)

        // Prefill the form from the stored profile once it is available
        val profileData = authRepository.getLocalProfile()
        val profileObserver = object : Observer<Profile> {
            override fun onChanged(t: Profile?) {
                t?.let {
                    fullNameDefaultValue.value = "${it.nameFirst} ${it.nameLast}"
                    emailDefaultValue.value = it.username
                    if (it.phone != null) {
                        phoneDefaultValue.setValue(Validator.formatPhone(it.phone.toString()!!))
                    }

                    // Unsubscribing after the first non-null profile sets the defaults only once,
                    // while a null profile leaves the observer waiting.
                    profileData.removeObserver(this)
                }
            }
        }
        profileData.observeForever(profileObserver)
        // Kept so onCleared can still detach the profile observer when no profile arrived before
        // the ViewModel was cleared.
        removeProfileObserver = { profileData.removeObserver(profileObserver) }

        requestResult.observeForever(observer)
    }

    /**
     * Each validator result is stored even when null or blank, which means valid, so stale errors
     * clear. The request goes out only when all three fields pass, and the message is not checked
     * here and may be null.
     */
    fun send() {
        fullNameErrorMessage.value = Validator.validateFirstName(app, fullName.value)
        emailErrorMessage.value = Validator.validateEmail(app, email.value)
        phoneErrorMessage.value = Validator.validatePhone(app, phone.value)
        if (fullNameErrorMessage.value.isNullOrBlank() && emailErrorMessage.value.isNullOrBlank()
                && phoneErrorMessage.value.isNullOrBlank()) {
            // A null name or email is sent as an empty string, and the phone is sent as a number.
            val request = ApplyAgentRequest(fullName.value ?: "", email.value ?: "", phone.value.clearToLong(), message.value)
            repository.submitApplyAgent(apartmentId, request, requestResult)
        }
    }
}
