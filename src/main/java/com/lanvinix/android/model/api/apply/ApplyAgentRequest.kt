/*
 * Gson body for an agent request; phone is a non-null Long, and only message may be null.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class ApplyAgentRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: Long,
    @SerializedName("message")
    val message: String?
)
