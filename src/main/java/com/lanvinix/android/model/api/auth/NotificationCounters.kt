/*
 * Gson model of notification counts, split into tenant and homeowner roles, plus a screening
 * count.
 */
package com.lanvinix.android.model.api.auth

import com.google.gson.annotations.SerializedName

/**
 * Counts are nullable, so an absent JSON key yields null, not zero.
 */
data class NotificationCounters(
    @SerializedName("messagesTenant")
    val messagesTenant: Int?,
    @SerializedName("messagesHomeowner")
    val messagesHomeowner: Int?,
    @SerializedName("propertiesTenant")
    val propertiesTenant: Int?,
    @SerializedName("propertiesHomeowner")
    val propertiesHomeowner: Int?,
    @SerializedName("screeningCounter")
    val screeningCounter: Int?
)
