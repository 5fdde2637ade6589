/*
 * Gson model for a wallet: an address and two timestamps, each null when the JSON omits it.
 */
package com.lanvinix.android.model.api.wallet

import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("address")
    val address: String?,
    @SerializedName("createdAt")
    val createdAt: Long?,
    @SerializedName("updatedAt")
    val updatedAt: Long?
)
