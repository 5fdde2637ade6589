/*
 * Lists the pricing states an application can report.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

enum class ApplyPricingStatus {
    /**
     * Gson matches the lowercase JSON string to each constant, and an unmatched string yields
     * null.
     */
    @SerializedName("highest")
    HIGHEST,

    @SerializedName("outbided")
    OUTBIDED,

    @SerializedName("matched")
    MATCHED
}
