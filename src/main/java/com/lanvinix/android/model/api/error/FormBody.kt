/*
 * Pairs the form's per-field errors with a list of form-wide error messages.
 */
package com.lanvinix.android.model.api.error

import com.google.gson.annotations.SerializedName

data class FormBody<out T>(
    @SerializedName("form") val form: Form<T>?,
    @SerializedName("errors") val errors:ArrayList<String>?
)
