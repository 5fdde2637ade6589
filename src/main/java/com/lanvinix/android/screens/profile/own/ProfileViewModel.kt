/*
 * Backs the own-profile screen by copying the locally stored profile into display LiveData fields,
 * checking what the user typed and sending edits with an optional photo through AuthRepository.
 * Dependencies are injected in init before the lazy profileLiveData is first touched, and then two
 * forever observers are attached. One fills the display fields whenever the stored profile
 * changes. The other watches edit results to drive the loading flag, drop the sent photo on
 * success and turn server errors into field messages. Validators write their messages into
 * LiveData as a side effect, and onCleared detaches every observer.
 */
package com.lanvinix.android.screens.profile.own

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.extention.toDateStr
import com.lanvinix.android.model.api.auth.NotificationCounters
import com.lanvinix.android.model.api.error.AuthErrors
import com.lanvinix.android.model.api.error.ErrorResponse
import com.lanvinix.android.model.api.profile.EditProfile
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.support.AppUserType
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.model.support.Validator
import com.lanvinix.android.util.FileUtil
import io.reactivex.disposables.Disposable
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var config: Config

    /**
     * firstName, lastName, email and bio hold the user's input and are read by saveEditedProfile,
     * while the matching ...Value fields are written from the stored profile by fillProfile.
     */
    val firstName = MutableLiveData<String>()
    val firstNameValue = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val lastNameValue = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val emailValue = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val phoneValue = MutableLiveData<String>()
    val bio = MutableLiveData<String>()
    val bioValue = MutableLiveData<String>()
    val birthdayValue = MutableLiveData<String>()
    val photoLink = MutableLiveData<String>()

    /**
     * Read only when wasPasswordContainerOpened is true.
     */
    val oldPass = MutableLiveData<String>()
    val newPass = MutableLiveData<String>()
    val confirmPass = MutableLiveData<String>()

    /**
     * A null or empty message means the field passed, and isDataValid and isPasswordValid test
     * exactly that; handleEditProfileError and handlePhoneError also write here.
     */
    val firstNameErrorMessage = MutableLiveData<String>()
    val lastNameErrorMessage = MutableLiveData<String>()
    val emailErrorMessage = MutableLiveData<String>()
    val enterOldPassErrorMsg = MutableLiveData<String>()
    val enterNewPassErrorMsg = MutableLiveData<String>()
    val enterConfirmPassErrorMsg = MutableLiveData<String>()
    val phoneErrorMessage = MutableLiveData<String>()

    /**
     * Formatted phone taken from the stored profile, set by fillPhone and by
     * resetOldPhoneObserver.
     */
    var oldPhone: String? = null

    /**
     * Chooses whether saveEditedProfile validates and sends the password fields or sends nulls for
     * them.
     */
    var wasPasswordContainerOpened = false

    /**
     * Either a content URI string or a file path; sendProfileRequest copies content URIs into a
     * cache file before sending.
     */
    var photoPath: String? = null
    /**
     * Handed to the repository, which posts request states into it; profileResponseObserver reacts
     * to them.
     */
    val profileResponseLiveData = MutableLiveData<DataResult<Profile>>()
    val changedPhoneLiveData = MutableLiveData<Long>()
    val logoutCallback = MutableLiveData<DataResult<Any>>()

    /**
     * Kept as the stored profile gives it; getBirthday divides it by 1,000 before it is sent.
     */
    val birthdayTimestamp = MutableLiveData<Long?>()
    /**
     * Lazy because authRepository is only set by the inject call in init; evaluating this any
     * earlier would hit an uninitialized lateinit.
     */
    private val profileLiveData by lazy { authRepository.getLocalProfile() }

    val dialogTextData = MutableLiveData<String>()
    val loadingInProgress = MutableLiveData<Boolean>()

    private var verifyPhoneDisposable: Disposable? = null

    private val profileResponseObserver = object : Observer<DataResult<Profile>> {
        override fun onChanged(t: DataResult<Profile>?) {
            t?.let {
                // Only LOADING turns the flag on, so SUCCESS, ERROR and any other status all turn
                // it off.
                loadingInProgress.value = it.responseStatus == ResponseStatus.LOADING
                when {
                    // Clearing the photo after a successful save means a later save without a new
                    // picture sends no photo again.
                    it.responseStatus == ResponseStatus.SUCCESS -> photoPath = null
                    it.responseStatus == ResponseStatus.ERROR -> handleEditProfileError(it.getErrorResponse())
                }
            }
        }
    }

    private val profileObserver = object : Observer<Profile> {
        override fun onChanged(t: Profile?) {
            fillProfile(t)
            fillPhone(t)
            fillBirthday(t)
        }
    }

    /**
     * Only overwrites oldPhone when the profile has a non-empty phone; a null profile or phone
     * yields "" and keeps the previous oldPhone.
     */
    private val resetOldPhoneObserver = object : Observer<Profile> {
        override fun onChanged(t: Profile?) {
            val phoneString = t?.phone?.toString() ?: ""
            if (phoneString.isNotEmpty()) {
                oldPhone = Validator.formatPhone(phoneString)
            }
        }
    }

    /**
     * Injection must come before observeForever, because that call is the first access to the lazy
     * profileLiveData, which needs authRepository.
     */
    init {
        (getApplication() as App).applicationComponent.inject(this)
        profileLiveData.observeForever(profileObserver)
        profileResponseLiveData.observeForever(profileResponseObserver)
    }

    /**
     * A null profile sets every display field to null, clearing the screen.
     */
    private fun fillProfile(profile: Profile?) {
        firstNameValue.value = profile?.nameFirst
        lastNameValue.value = profile?.nameLast
        emailValue.value = profile?.username
        bioValue.value = profile?.bio
        photoLink.value = profile?.profilePictureThumbs?.userMedium
    }

    /**
     * Unlike fillProfile, a null phone leaves both phoneValue and oldPhone holding their previous
     * values.
     */
    private fun fillPhone(profile: Profile?) {
        val profilePhone = profile?.phone
        profilePhone?.let {
            val phoneStr = Validator.formatPhone(it.toString())
            phoneValue.value = phoneStr
            oldPhone = phoneStr
        }
    }

    /**
     * birthdayTimestamp is always overwritten, even with null, but birthdayValue is only refreshed
     * when a birthday exists, so older text can remain.
     */
    private fun fillBirthday(profile: Profile?) {
        val birthday = profile?.birthday
        birthdayTimestamp.value = birthday
        birthday?.let {
            fillMonthDayYear(it)
        }
    }

    fun fillMonthDayYear(timestamp: Long) {
        // Formats with DatePattern.DATE through the toDateStr extension.
        val dateStr = timestamp.toDateStr(DatePattern.DATE)
        birthdayValue.value = dateStr
    }

    private fun sendProfileRequest(editProfile: EditProfile, photoPathParam: String?) {
        // This local shadows the photoPath field, so changing it here does not alter the field.
        var photoPath = photoPathParam
        if (photoPathParam != null) {
            // Content URIs are copied into a cache file so the repository receives a file path; if
            // the copy returns null, the request goes out with no photo.
            if (FileUtil.checkIsContent(photoPathParam)) {
                val context = (getApplication() as App).applicationContext
                val file = FileUtil.copyFileToRandomCacheFile(context, Uri.parse(photoPathParam))
                photoPath = file?.absolutePath
            }
        }
        authRepository.editPhotoAndProfile(editProfile, photoPath, profileResponseLiveData)
    }

    fun saveEditedProfile() {
        val firstNameString = firstName.value
        val lastNameString = lastName.value
        val emailString = email.value

        // Returns silently if any required input was never set, without showing any error message.
        if (firstNameString == null || lastNameString == null || emailString == null) return

        if (wasPasswordContainerOpened) {
            // The && chain short-circuits: if the name or email check fails, the birthday and
            // password checks do not run, and their messages keep earlier values.
            if (isDataValid(firstNameString, lastNameString, emailString) &&
                isDateBirthdayValid(birthdayTimestamp.value) &&
                isPasswordValid(oldPass.value, newPass.value, confirmPass.value)) {

                val birthday = getBirthday(birthdayTimestamp.value)
                sendProfileRequest(EditProfile(
                    firstNameString,
                    lastNameString,
                    emailString,
                    birthday,
                    bio.value,
                    oldPass.value,
                    newPass.value
                ), photoPath)
            }
        } else {
            if (isDataValid(firstNameString, lastNameString, emailString) &&
                isDateBirthdayValid(birthdayTimestamp.value)) {

                val birthday = getBirthday(birthdayTimestamp.value)
                // Old and new passwords are sent as null, so this request carries no password
                // change.
                sendProfileRequest(EditProfile(
                    firstNameString,
                    lastNameString,
                    emailString,
                    birthday,
                    bio.value,
                    null,
                    null
                ), photoPath)
            }
        }
    }

    fun logout() {
        authRepository.unsubscribeAndLogOut(logoutCallback)
    }

    fun switchUserType() {
        // Any type other than TENANT switches to TENANT.
        if (config.appUserType == AppUserType.TENANT) {
            config.setAppUserType(AppUserType.LANDLORD)
        } else {
            config.setAppUserType(AppUserType.TENANT)
        }
    }

    /**
     * Integer division truncates, for example 946684800999 becomes 946684800; null stays null.
     */
    private fun getBirthday(birthday: Long?): Long? {
        var result: Long? = null

        if (birthday != null) {
            result = birthday / 1_000
        }
        return result
    }

    private fun isDateBirthdayValid(birthdayTimestamp: Long?): Boolean {
        // A missing birthday counts as valid and leaves dialogTextData untouched.
        if (birthdayTimestamp == null) return true
        // The validator's result is written to dialogTextData whether or not the age check passes.
        dialogTextData.value = Validator.validateAgeBirthday(getApplication(), birthdayTimestamp)
        return !Validator.isLessEighteen(birthdayTimestamp)
    }

    private fun isDataValid(firstName: String?, lastName: String?, emailString: String?): Boolean {
        firstNameErrorMessage.value = Validator.validateFirstName(getApplication(), firstName)
        lastNameErrorMessage.value = Validator.validateLastName(getApplication(), lastName)
        emailErrorMessage.value = Validator.validateEmail(getApplication(), emailString)

        // Non-short-circuit `and` is used, so all three validators run first and every field shows
        // its own message at once.
        return ((firstNameErrorMessage.value.isNullOrEmpty())
            and (lastNameErrorMessage.value.isNullOrEmpty())
            and (emailErrorMessage.value.isNullOrEmpty()))
    }

    private fun isPasswordValid(oldPassword: String?, newPassword: String?, newPasswordConfirm: String?): Boolean {
        // Old and new passwords use the same rule, and the confirmation is checked against the new
        // password, not the old one.
        enterOldPassErrorMsg.value = Validator.validatePassword(getApplication(), oldPassword)
        enterNewPassErrorMsg.value = Validator.validatePassword(getApplication(), newPassword)
        enterConfirmPassErrorMsg.value = Validator.validateConfirmPassword(getApplication(), newPassword, newPasswordConfirm)

        return ((enterOldPassErrorMsg.value.isNullOrEmpty())
            and (enterNewPassErrorMsg.value.isNullOrEmpty())
            and (enterConfirmPassErrorMsg.value.isNullOrEmpty()))
    }

    fun refreshAuthData(withProfile: Boolean) {
        authRepository.refreshAuthData(withProfile)
    }

    fun getNotificationCounters(): LiveData<NotificationCounters> = authRepository.getNotificationCounters()

    fun resetOldPhoneNumber() {
        // With observeForever, a profile already held by the LiveData is delivered at once;
        // registering the same observer instance again adds no second registration.
        profileLiveData.observeForever(resetOldPhoneObserver)
    }

    override fun onCleared() {
        super.onCleared()
        verifyPhoneDisposable?.dispose()
        // Forever observers are not removed automatically, so each one attached in init or
        // resetOldPhoneNumber is removed here.
        profileLiveData.removeObserver(profileObserver)
        profileLiveData.removeObserver(resetOldPhoneObserver)
        profileResponseLiveData.removeObserver(profileResponseObserver)
    }

    @Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
    private fun handleEditProfileError(errorResponse: ErrorResponse<AuthErrors>?) {
        val errorResponseForm = errorResponse?.body?.form
        if (errorResponseForm?.children?.oldPassword != null && errorResponseForm.children.oldPassword.hasError()) {
            val errorMessage = errorResponse?.error?.message
            // The dialog shows the top-level error message, while the old-password field gets the
            // form's first field error.
            val textError = errorResponseForm.children.oldPassword.errors?.get(0)
            enterOldPassErrorMsg.value = textError
            dialogTextData.value = errorMessage
        } else if (errorResponseForm?.children?.profilePictureFile != null && errorResponseForm.children.profilePictureFile.hasError()) {
            val textError = errorResponseForm.children.profilePictureFile.errors?.get(0)
            dialogTextData.value = textError
        } else if (errorResponseForm?.children?.username != null && errorResponseForm.children.username.hasError()) {
            val textError = errorResponseForm.children.username.errors?.get(0)
            dialogTextData.value = textError
            emailErrorMessage.value = textError
        }
    }

    @Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
    @Throws(IOException::class)
    private fun handlePhoneError(throwable: Throwable) {
        // Any throwable other than HttpException is ignored and leaves both messages unchanged.
        if (throwable is HttpException) {
            val gson = Gson()
            val type = object : TypeToken<ErrorResponse<AuthErrors>>() {

            }.getType()
            // The error body is read as a string and parsed as ErrorResponse<AuthErrors>; an empty
            // or missing body gives null, which then clears both messages.
            val errorResponse = throwable.response().errorBody()?.string()?.let {
                if (it.isNotEmpty()) {
                    gson.fromJson<ErrorResponse<AuthErrors>>(it, type)
                } else {
                    null
                }
            }

            val errorResponseForm = errorResponse?.body?.form
            // Only the first phone error is used; if the form, children or phone entry is missing,
            // null is written.
            val errorMessage = errorResponseForm?.children?.phone?.errors?.get(0)

            dialogTextData.value = errorMessage
            phoneErrorMessage.value = errorMessage
        }
    }
}
