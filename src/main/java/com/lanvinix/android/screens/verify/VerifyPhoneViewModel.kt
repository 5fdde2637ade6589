/*
 * Drives a phone verification form for an existing user: it loads the country list, prefills
 * country and phone from the locally stored profile, asks the repository to send an SMS code and
 * then checks that code. Countries must arrive successfully before the profile is observed,
 * because prefill needs both; the profile observer is created inside the country callback and
 * refills the form on each profile emission. The UI reads and writes the MutableLiveData fields,
 * calls updateCountrySource to start loading, then sendVerificationCode, then verifyPhoneAndCode,
 * and isFilledAndVerified before leaving. isVerified tracks whether the typed phone equals the
 * last known verified number.
 */
package com.lanvinix.android.screens.verify

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.extention.clearToLong
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.error.AuthErrors
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.model.api.general.Country
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.support.ErrorCode
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource
import io.reactivex.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import retrofit2.HttpException

class VerifyPhoneViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Filled by the injection call in init, so nothing may read it before that call runs.
     */
    @Inject
    lateinit var authRepository: AuthRepository

    //initial
    private var phoneNumberInProfile: String? = null

    //Data for the form
    val countryValue = MutableLiveData<String>()
    val countryDefaultValue = MutableLiveData<String>()
    val countryErrorMessage = MutableLiveData<String>()
    val countrySource = MutableLiveData<List<LabeledEditTextSource>>()

    val phoneValue = MutableLiveData<String>()                                 // phone number that user enter
    val phoneDefaultValue = MutableLiveData<String>()
    val phoneErrorMessage = MutableLiveData<String>()
    val phoneCountryCodeData =
        MutableLiveData<String>()             // phone country code that filling by countryValue

    val verificationCodeValue = MutableLiveData<String>()
    val verificationCodeDefaultValue = MutableLiveData<String>()
    val verificationCodeErrorMessage = MutableLiveData<String>()

    //For observe flow
    val isCountriesLoaded = MutableLiveData<Boolean>()
    val isVerified = MutableLiveData<Boolean>()
    val isSendCodeLoading = MutableLiveData<Boolean>()
    val isVerifyCodeLoading = MutableLiveData<Boolean>()
    val isInVerifyFlow = MutableLiveData<Boolean>()
    val dailyLimitError = MutableLiveData<String>()

    /**
     * Receives repository results for the country list; only countryObserver reads it.
     */
    private val countryListData = MutableLiveData<DataResult<List<Country>>>()

    /**
     * Assigned in init from the repository's local profile, but only observed once countries have
     * loaded successfully.
     */
    lateinit var profileData: LiveData<Profile>
    private var profileObserver: Observer<Profile>? = null

    /**
     * Kept so a repeated send request or onCleared can cancel the pending one.
     */
    private var sendPhoneDisposable: Disposable? = null
    private var sendCodeAndPhoneDisposable: Disposable? = null

    /**
     * Acts once: it ignores null and non-success results, then detaches itself and subscribes to
     * the profile with the loaded list captured, so every later profile emission refills the form
     * against that same list.
     */
    private val countryObserver = object : Observer<DataResult<List<Country>>> {
        override fun onChanged(countries: DataResult<List<Country>>?) {
            if (countries == null || countries.responseStatus != ResponseStatus.SUCCESS) return
            countryListData.removeObserver(this)
            profileObserver = Observer {
                if (it != null) fillDefaultValue(it.phone, it.phoneCountryCode, countries.data)
            }
            profileObserver?.apply(profileData::observeForever)
        }
    }

    /**
     * Keeps phoneCountryCodeData in step with the chosen country; sendVerificationCode looks the
     * country up by this value.
     */
    private val countryValueObserver = Observer<String> {
        phoneCountryCodeData.value = it
    }

    /**
     * A phone counts as verified only while the typed text equals phoneNumberInProfile, so editing
     * the number to anything else requires verifying again.
     */
    private val phoneValueObserver = Observer<String> {
        isVerified.value = phoneNumberInProfile == it
    }

    /**
     * Injection must come first because the following lines read authRepository. countryListData
     * starts without a value, so observing it delivers nothing until updateCountrySource posts a
     * result.
     */
    init {
        (application as App).applicationComponent.inject(this)
        countryListData.observeForever(countryObserver)
        profileData = authRepository.getLocalProfile()
        countryValue.observeForever(countryValueObserver)
        phoneValue.observeForever(phoneValueObserver)
        profileObserver?.apply(profileData::removeObserver)
    }


    /**
     * Builds the country choices and flags one for preselection. Without a profile phone (null or
     * 0) the US entry is chosen with dial code 1; otherwise the country whose shortCode equals the
     * profile's phoneCountryCode and has a dial code. If nothing matches, no entry is flagged and
     * countryDefaultValue is left unchanged.
     */
    private fun fillDefaultValue(
        phone: Long?,
        phoneCountryCode: String?,
        countries: List<Country>?
    ) {

        val sResult = ArrayList<LabeledEditTextSource>()

        countries?.forEach {
            var initialCountryCode = false
            if (phone == null || phone == 0L) {
                //  fill defaults value for regular use
                if (it.shortCode == DEFAULT_COUNTRY_CODE) {
                    phoneCountryCodeData.value = it.phone
                    countryDefaultValue.value = DEFAULT_COUNTRY_PHONE_CODE
                    initialCountryCode = true
                }
            } else if (!it.phone.isNullOrEmpty() && phoneCountryCode == it.shortCode) {
                //   fill defaults value from profile
                countryDefaultValue.value = it.phone
                phoneCountryCodeData.value = it.phone
                initialCountryCode = true
            }

            sResult.add(CountrySource(it, initialCountryCode))
        }

        // When phone.safe() is 0, phoneNumberInProfile becomes a random UUID, which no typed phone
        // can equal, so isVerified stays false until a code is verified.
        if (phone.safe() == 0L) {
            phoneDefaultValue.value = DEFAULT_COUNTRY_PHONE_CODE
            phoneNumberInProfile = UUID.randomUUID().toString()
        } else {
            // Relies on countryDefaultValue set by the loop above; for example profile phone
            // 5551234567 with phoneCountryCode "US" whose dial code is "1" formats "5551234567"
            // with "1", and the result becomes both the prefilled phone and the verified
            // reference.
            phoneNumberInProfile = Validator.formatPhone(phone.toString(), countryDefaultValue.value.safe())
            phoneDefaultValue.value = phoneNumberInProfile
        }

        countrySource.value = sResult

        // Raised last, after every form source has been filled.
        isCountriesLoaded.value = true
    }

    override fun onCleared() {
        super.onCleared()

        // profileData comes from the repository and can outlive this ViewModel, so each forever
        // observer is removed here and both pending requests are disposed.
        countryListData.removeObserver(countryObserver)
        profileObserver?.apply(profileData::removeObserver)

        countryValue.removeObserver(countryValueObserver)
        phoneValue.removeObserver(phoneValueObserver)

        sendPhoneDisposable?.dispose()
        sendCodeAndPhoneDisposable?.dispose()
    }

    /**
     * Adapts a Country for the labeled field: the title is the country name, the api value is its
     * dial code, and the preselection flag comes from fillDefaultValue.
     */
    inner class CountrySource(val country: Country, private val selectedByDefault: Boolean) : LabeledEditTextSource {
        override fun getTitle(context: Context): String {
            return country.name.safe()
        }

        override fun getApi(): String {
            return country.phone.safe()
        }

        override fun isSelectedByDefault(): Boolean {
            return selectedByDefault
        }
    }

    /**
     * Results land in countryListData, where countryObserver picks up the first successful one.
     */
    fun updateCountrySource() {
        authRepository.getCountryList(countryListData)
    }

    fun sendVerificationCode() {
        sendPhoneDisposable?.dispose()
        phoneErrorMessage.value = null
        verificationCodeErrorMessage.value = null

        // Matches by dial code, since CountrySource.getApi returns country.phone; without a
        // matching country or a typed phone no request is sent.
        val originalCountryCode = countrySource.value?.find { it.api == phoneCountryCodeData.value }
        val phoneValue = phoneValue.value
        if (originalCountryCode == null || phoneValue == null) {
            phoneErrorMessage.value = getApplication<Application>().getString(R.string.verify_phone_text)
            return
        }

        // Both flags are raised so the code field is blocked too while the SMS is being requested.
        isSendCodeLoading.value = true
        isVerifyCodeLoading.value = true
        sendPhoneDisposable = authRepository
            .verifyPhoneExistingUser(phoneValue.clearToLong())
            .subscribe({
                isSendCodeLoading.value = false
                isVerifyCodeLoading.value = false
                isInVerifyFlow.value = true
            },
                {
                    isVerifyCodeLoading.value = false
                    isSendCodeLoading.value = false

                    // Errors go to the code field once the user is already entering a code,
                    // otherwise to the phone field.
                    val errorMessage =
                        if (isInVerifyFlow.value == true) verificationCodeErrorMessage
                        else phoneErrorMessage

                    if (it is HttpException) {
                        // A missing, empty or malformed body gives a null response, which falls
                        // through to the generic message.
                        val errorResponse = try { Gson().fromJson<ErrorResponse<*>>(
                            it.response().errorBody()?.string()?.takeIf(String::isNotEmpty),
                            object : TypeToken<ErrorResponse<AuthErrors>>() {}.type
                        ) } catch (e: JsonSyntaxException) { null }

                        // SMS limits per phone or per IP are reported only through
                        // dailyLimitError, leaving both field errors empty.
                        if (errorResponse?.error?.code == ErrorCode.USER_SMS_FOR_PHONE_LIMIT_EXCEED.code
                            || errorResponse?.error?.code == ErrorCode.USER_SMS_FOR_IP_LIMIT_EXCEED.code
                        ) {
                            dailyLimitError.value = errorResponse?.error?.message
                            return@subscribe
                        } else {
                            // Message priority: first server form error for the phone field, then
                            // the top-level error message, then a generic string.
                            val errorFromForm = (errorResponse?.body
                                ?.form
                                ?.children as? AuthErrors)
                                ?.phone
                                ?.errors
                                ?.firstOrNull()
                            if (errorFromForm != null) errorMessage.value = errorFromForm
                            else if (errorResponse?.error?.message != null) errorMessage.value =
                                errorResponse.error?.message
                            else errorMessage.value =
                                getApplication<Application>().getString(R.string.err_msg_something_wrong)
                            return@subscribe
                        }

                    } else errorMessage.value = it.message
                })
    }

    fun verifyPhoneAndCode() {
        sendCodeAndPhoneDisposable?.dispose()

        val phone = phoneValue.value
        val code = verificationCodeValue.value

        // Both phone and code are required; if either is missing the invalid-code message is shown
        // and no request is made.
        if (phone == null || code == null) {
            verificationCodeErrorMessage.value =
                getApplication<Application>().getString(R.string.verify_phone_invalid_code)
            return
        }

        isVerifyCodeLoading.value = true
        verificationCodeErrorMessage.value = null
        sendCodeAndPhoneDisposable = authRepository
            .verifyCodeExistingUser(phone.clearToLong(), code)
            .subscribe({
                // Stores the returned profile, then records the formatted number as the verified
                // one so the verified state is tied to it.
                authRepository.saveProfile(it)
                isVerifyCodeLoading.value = false
                verificationCodeDefaultValue.value = ""

                phoneNumberInProfile = Validator.formatPhone(
                    phone.toString(),
                    phoneCountryCodeData.value.safe()
                )
                isVerified.value = true
                isInVerifyFlow.value = false
            }, {
                isVerifyCodeLoading.value = false
                if (it is HttpException) {
                    val errorResponse = try {
                        Gson().fromJson<ErrorResponse<*>>(
                            it.response().errorBody()?.string()?.takeIf(String::isNotEmpty),
                            object : TypeToken<ErrorResponse<*>>() {}.type
                        )
                    } catch (e: JsonSyntaxException) { null }

                    // A wrong code gets the local invalid-code text instead of the server's
                    // message; other server errors show their message or the generic one.
                    if (errorResponse?.error?.code == ErrorCode.INVALID_VERIFY_CODE.code) {
                        verificationCodeErrorMessage.value = getApplication<Application>().getString(R.string.verify_phone_invalid_code)
                    } else verificationCodeErrorMessage.value =
                        errorResponse?.error?.message
                            ?: getApplication<Application>().getString(R.string.err_msg_something_wrong)
                } else verificationCodeErrorMessage.value = it.message
            })
    }

    /**
     * Cancels only the code check; the verify flag stays true while a send request is still
     * running, because sendVerificationCode raises both flags.
     */
    fun resetVerificationFlow() {
        sendCodeAndPhoneDisposable?.dispose()
        isVerifyCodeLoading.value = isSendCodeLoading.value == true
        verificationCodeDefaultValue.value = ""
        isInVerifyFlow.value = false
    }

    /**
     * Besides answering, it sets or clears both field errors so the form shows why it cannot
     * proceed.
     */
    fun isFilledAndVerified(): Boolean {
        val filled = isVerified.value == true && !phoneValue.value.isNullOrEmpty()

        if (filled) {
            verificationCodeErrorMessage.value = null
            phoneErrorMessage.value = null
        } else {
            verificationCodeErrorMessage.value = getApplication<Application>().getString(R.string.verify_phone_text)
            phoneErrorMessage.value = getApplication<Application>().getString(R.string.verify_phone_text)
        }

        return filled
    }

    /**
     * Used when the profile has no phone: the country short code to preselect and its dial code
     * for prefill.
     */
    companion object {
        private const val DEFAULT_COUNTRY_CODE = "US"
        private const val DEFAULT_COUNTRY_PHONE_CODE = "1"
    }
}
