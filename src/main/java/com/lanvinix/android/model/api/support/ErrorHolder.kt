/*
 * Wraps an optional list of error strings.
 */
package com.lanvinix.android.model.api.support

import com.google.gson.annotations.SerializedName

data class ErrorHolder(

    @SerializedName("errors")
    val errors: List<String>?
) {
    /**
     * Returns false when errors is null or empty.
     */
    fun hasError() = errors?.isNotEmpty() ?: false
}
