/*
 * Gson model of per-field errors, with each JSON key mapping to an ErrorHolder for that field.
 */
package com.lanvinix.android.model.api.error

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.support.ErrorHolder

/**
 * Keys nameFirst, nameLast, username and plainPassword match SignUpRequest's wire names, so an
 * error can be tied to the sign-up input it concerns; fields whose key is absent stay null.
 */
data class AuthErrors(
    @SerializedName("companyName")
    val companyName: ErrorHolder?,
    @SerializedName("nameFirst")
    val nameFirst: ErrorHolder?,
    @SerializedName("nameLast")
    val nameLast: ErrorHolder?,
    @SerializedName("username")
    val username: ErrorHolder?,
    @SerializedName("name")
    val name: ErrorHolder?,
    @SerializedName("message")
    val message: ErrorHolder?,
    @SerializedName("plainPassword")
    val plainPassword: ErrorHolder?,
    @SerializedName("oldPassword")
    val oldPassword: ErrorHolder?,
    @SerializedName("phone")
    val phone: ErrorHolder?,
    @SerializedName("type")
    val type: ErrorHolder?,
    @SerializedName("profilePictureFile")
    val profilePictureFile: ErrorHolder?
)
