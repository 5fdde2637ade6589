package com.lanvinix.android.model.api.fcm

import com.google.gson.annotations.SerializedName

/**
 * Registers this device for push messages: the FCM token, a device id, the device model, the
 * platform name and the OS API level.
 */
data class FcmRequest(
    @SerializedName("deviceToken")
    val deviceToken: String,
    @SerializedName("deviceUuid")
    val deviceUuid: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("version")
    val version: Int
)
