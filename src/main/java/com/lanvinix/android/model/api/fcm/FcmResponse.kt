package com.lanvinix.android.model.api.fcm

import com.google.gson.annotations.SerializedName

/**
 * The device registration as stored by the server; deviceToken may be null.
 */
data class FcmResponse(
    @SerializedName("deviceToken")
    val deviceToken: String?
)
