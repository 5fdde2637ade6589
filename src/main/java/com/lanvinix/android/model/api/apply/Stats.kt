/*
 * Holds aggregate score, price and deposit figures that Gson reads from JSON, with each key named
 * explicitly through SerializedName.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

/**
 * Every figure is a nullable Int, so callers must handle null for any of them.
 */
data class Stats(
    @SerializedName("avgScore")
    val avgScore: Int?,
    @SerializedName("avgPrice")
    val avgPrice: Int?,
    @SerializedName("avgDeposit")
    val avgDeposit: Int?,
    @SerializedName("minScore")
    val minScore: Int?,
    @SerializedName("maxScore")
    val maxScore: Int?,
    @SerializedName("minPrice")
    val minPrice: Int?,
    @SerializedName("maxPrice")
    val maxPrice: Int?,
    @SerializedName("minDeposit")
    val minDeposit: Int?,
    @SerializedName("maxDeposit")
    val maxDeposit: Int?
)
