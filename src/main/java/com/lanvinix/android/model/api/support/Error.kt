/*
 * Maps an API error object in which code, description and message may each be null.
 */
package com.lanvinix.android.model.api.support

import com.google.gson.annotations.SerializedName

data class Error(

    @SerializedName("code")
    val code: Int?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("message")
    val message: String?
)
