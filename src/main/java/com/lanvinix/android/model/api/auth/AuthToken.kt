/*
 * Wraps the nullable auth_token string that Gson reads from JSON.
 */
package com.lanvinix.android.model.api.auth

import com.google.gson.annotations.SerializedName

data class AuthToken(@SerializedName("auth_token") val authToken: String?)
