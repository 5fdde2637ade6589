/*
 * Error reply holding an optional form body typed by T and a general error.
 */
package com.lanvinix.android.model.api.error

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.support.Error

data class ErrorResponse<T>(
    @SerializedName("body") val body: FormBody<T>?,
    @SerializedName("error") val error: Error?
)
