/*
 * Carries an authentication reply parsed by Gson: the auth flag, the user profile and notification
 * counters.
 */
package com.lanvinix.android.model.api.auth

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.profile.Profile

data class AuthResponse(
    @SerializedName("auth")
    val auth: Boolean?,
    @SerializedName("user")
    val profile: Profile?,
    @SerializedName("counters")
    val notificationCounters: NotificationCounters?
)
