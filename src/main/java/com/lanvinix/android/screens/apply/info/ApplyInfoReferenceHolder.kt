/*
 * Holds the reference section of an apply form: full name, relationship, phone and email, each as
 * a LiveData value with an error message and a hint from resources. isValid first runs the empty
 * check on all four, then format checks on phone and email, and passes only if every check left no
 * error. fillError puts an error string onto the field it names.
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
import com.lanvinix.android.model.support.Validator.Companion.validatePhone
import com.lanvinix.android.model.support.Validator.ValueErrorContainer

class ApplyInfoReferenceHolder(app: Application) : ApplyComplementedHolder {

    //<editor-fold desc="Full name">
    val fullNameTextListener = MutableLiveData<String>()
    val fullNameErrorMessage = MutableLiveData<String>()
    val fullNameHint: String = app.getString(R.string.apply_add_reference_full_name_hint)
    //</editor-fold>

    //<editor-fold desc="Relationship">
    val relationshipTextListener = MutableLiveData<String>()
    val relationshipErrorMessage = MutableLiveData<String>()
    val relationshipHint: String = app.getString(R.string.apply_add_reference_relationship_hint)
    //</editor-fold>

    //<editor-fold desc="Phone">
    val phoneTextListener = MutableLiveData<String>()
    val phoneErrorMessage = MutableLiveData<String>()
    val phoneHint: String = app.getString(R.string.apply_add_reference_phone_hint)
    //</editor-fold>

    //<editor-fold desc="Email">
    val emailTextListener = MutableLiveData<String>()
    val emailErrorMessage = MutableLiveData<String>()
    val emailHint: String = app.getString(R.string.apply_add_reference_email_hint)
    //</editor-fold>

    private val fullNamePair = ValueErrorContainer(fullNameTextListener, fullNameErrorMessage, fullNameHint)
    /**
     * Each container pairs a field's value with its error message and hint for the validator.
     */
    private val relationshipPair = ValueErrorContainer(relationshipTextListener, relationshipErrorMessage, relationshipHint)
    private val phonePair = ValueErrorContainer(phoneTextListener, phoneErrorMessage, phoneHint)
    private val emailNamePair = ValueErrorContainer(emailTextListener, emailErrorMessage, emailHint)

    override fun isValid(context: Context): Boolean {
        var result = checkValueErrorContainersForEmpty(context, fullNamePair, relationshipPair, phonePair, emailNamePair)
        // The format check runs only if the empty check left no phone error, so a missing-value
        // message is not replaced; it also runs when other fields failed, so all errors show at
        // once.
        if (phoneErrorMessage.value.isNullOrEmpty()) {
            phoneErrorMessage.value = validatePhone(context, phoneTextListener.value)
        }
        if (emailErrorMessage.value.isNullOrEmpty()) {
            emailErrorMessage.value = validateEmail(context, emailTextListener.value)
        }
        // Example: all four filled but email malformed; the empty check passes, validateEmail sets
        // an error, so result becomes false.
        if (result) {
            result = result && (phoneErrorMessage.value.isNullOrEmpty() && emailErrorMessage.value.isNullOrEmpty())
        }
        return result
    }

    /**
     * Resets the same four containers the empty check uses.
     */
    override fun clearErrors() {
        resetValueErrorContainers(fullNamePair, relationshipPair, phonePair, emailNamePair)
    }

    /**
     * Fields this section does not have fall to the else branch and are ignored.
     */
    override fun fillError(field: ApplySubmitForm.SectionField, value: String) {
        when(field) {
            ApplySubmitForm.SectionField.NAME -> fullNameErrorMessage.value = value
            ApplySubmitForm.SectionField.RELATIONSHIP -> relationshipErrorMessage.value = value
            ApplySubmitForm.SectionField.PHONE -> phoneErrorMessage.value = value
            ApplySubmitForm.SectionField.EMAIL -> emailErrorMessage.value = value
            else -> {}
        }
    }
}
