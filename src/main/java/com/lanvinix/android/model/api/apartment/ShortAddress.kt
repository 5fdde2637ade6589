/*
 * Holds an apartment's address from JSON; the property shortAddress reads the key
 * formattedAddress.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class ShortAddress(
    @SerializedName("formattedAddress")
    val shortAddress: String?,
    @SerializedName("apartmentNumber")
    val apartmentNumber: String?,
)
