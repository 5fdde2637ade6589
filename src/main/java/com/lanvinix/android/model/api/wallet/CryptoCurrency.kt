/*
 * Currencies a transaction can carry, each matched by Gson from its uppercase JSON string.
 */
package com.lanvinix.android.model.api.wallet

import com.google.gson.annotations.SerializedName

enum class CryptoCurrency {
    @SerializedName("BERRY")
    BERRY,
    @SerializedName("ETHEREUM")
    ETHEREUM
}
