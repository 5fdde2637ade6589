package com.lanvinix.android.model.api.general

import com.google.gson.annotations.SerializedName

/**
 * phone is the dial code as text; shortCode and longCode are the two- and three-letter country
 * codes. Any field may be null when the response omits it.
 */
data class Country(
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("shortCode")
    val shortCode: String?,
    @SerializedName("longCode")
    val longCode: String?
)
