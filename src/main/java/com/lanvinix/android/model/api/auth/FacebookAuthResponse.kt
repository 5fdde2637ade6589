/*
 * Holds a Facebook login reply parsed by Gson: an access token, the user data, a connect id and
 * the action to take next.
 */
package com.lanvinix.android.model.api.auth

import com.google.gson.annotations.SerializedName

data class FacebookAuthResponse(
    @SerializedName("accessToken")
    val accessToken: String?,
    @SerializedName("userData")
    val user: FacebookUser?,
    @SerializedName("facebookConnectId")
    val facebookConnectId: String?,
    @SerializedName("action")
    val action: FacebookAuthAction?
)
