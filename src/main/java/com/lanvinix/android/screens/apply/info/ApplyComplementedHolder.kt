/*
 * Contract for apply-form section holders: validate input, clear shown errors, and set one field's
 * error.
 */
package com.lanvinix.android.screens.apply.info

import android.content.Context

import com.lanvinix.android.model.api.apply.ApplySubmitForm

interface ApplyComplementedHolder {
     fun isValid(context: Context): Boolean
     fun clearErrors()
     fun fillError(field: ApplySubmitForm.SectionField, value: String)
}
