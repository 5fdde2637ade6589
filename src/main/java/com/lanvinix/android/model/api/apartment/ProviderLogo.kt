/*
 * Maps the JSON keys 1x and 2x, which are not valid Kotlin names, onto logo1x and logo2x.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class ProviderLogo(
    @SerializedName("1x")
    val logo1x: String?,
    @SerializedName("2x")
    val logo2x: String?
)
