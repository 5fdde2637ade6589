/*
 * Holds the live form state for one roommate entry: first name, last name and email, each with its
 * text, error message and hint. Each trio is wrapped in a ValueErrorContainer so the shared
 * Validator helpers can check or reset all three in one call. isValid combines the emptiness check
 * with an email format check, clearErrors resets the fields through the same containers, and
 * fillError puts per-field messages from a submit form onto the matching error LiveData.
 */
package com.lanvinix.android.screens.apply.info

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.lanvinix.android.R
import com.lanvinix.android.model.api.apply.ApplySubmitForm
import com.lanvinix.android.model.support.Validator.Companion.checkValueErrorContainersForEmpty
import com.lanvinix.android.model.support.Validator.Companion.resetValueErrorContainers
import com.lanvinix.android.model.support.Validator.Companion.validateEmail
import com.lanvinix.android.model.support.Validator.ValueErrorContainer

class ApplyInfoRoommateHolder(app: Application) : ApplyComplementedHolder {

    val firstNameTextListener = MutableLiveData<String>()
    val firstNameErrorMessage = MutableLiveData<String>()
    val firstNameHint: String = app.getString(R.string.apply_add_roommate_first_name_hint)
    private val firstNamePair = ValueErrorContainer(firstNameTextListener, firstNameErrorMessage, firstNameHint)

    val lastNameTextListener = MutableLiveData<String>()
    val lastNameErrorMessage = MutableLiveData<String>()
    val lastNameHint: String = app.getString(R.string.apply_add_roommate_last_name_hint)
    private val lastNamePair = ValueErrorContainer(lastNameTextListener, lastNameErrorMessage, lastNameHint)

    val emailTextListener = MutableLiveData<String>()
    val emailErrorMessage = MutableLiveData<String>()
    val emailHint: String = app.getString(R.string.apply_add_roommate_email_hint)
    private val emailPair = ValueErrorContainer(emailTextListener, emailErrorMessage, emailHint)

    override fun isValid(context: Context): Boolean {
        val isValuesNotEmpty = checkValueErrorContainersForEmpty(context, firstNamePair, lastNamePair, emailPair)

        // The format check runs only when the email has no message yet, so a message already set
        // by the emptiness check or by fillError is kept, not overwritten.
        if (emailErrorMessage.value.isNullOrEmpty()) {
            emailErrorMessage.value = validateEmail(context, emailTextListener.value)
        }

        // The emptiness result alone is not enough: the roommate is valid only when the email
        // message is still null or empty after the format check.
        return isValuesNotEmpty && emailErrorMessage.value.isNullOrEmpty()
    }

    override fun clearErrors() {
        resetValueErrorContainers(firstNamePair, lastNamePair, emailPair)
    }

    override fun fillError(field: ApplySubmitForm.SectionField, value: String) {
        // Section fields other than first name, last name and email are ignored.
        when (field) {
            ApplySubmitForm.SectionField.NAME_FIRST -> firstNameErrorMessage.value = value
            ApplySubmitForm.SectionField.NAME_LAST -> lastNameErrorMessage.value = value
            ApplySubmitForm.SectionField.EMAIL -> emailErrorMessage.value = value
            else -> {}
        }
    }
}
