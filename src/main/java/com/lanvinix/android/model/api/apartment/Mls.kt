/*
 * Gson model with a single nullable providerId string.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class Mls(
    @SerializedName("providerId")
    val providerId: String?
)
