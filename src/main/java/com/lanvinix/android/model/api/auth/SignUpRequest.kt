/*
 * Gson request body for account sign-up.
 */
package com.lanvinix.android.model.api.auth

import com.google.gson.annotations.SerializedName

/**
 * Wire keys differ from property names: email is sent as "username" and password as
 * "plainPassword".
 */
data class SignUpRequest(
    @SerializedName("nameFirst")
    val firstName: String,
    @SerializedName("nameLast")
    val lastName: String,
    @SerializedName("username")
    val email: String,
    @SerializedName("plainPassword")
    val password: String
)
