/*
 * Maps the server's action string after Facebook login onto app choices.
 */
package com.lanvinix.android.model.api.auth

import com.google.gson.annotations.SerializedName

enum class FacebookAuthAction {
    @SerializedName("showSignUpForm")
    SIGN_UP,
    @SerializedName("logIn")
    LOGIN
}
