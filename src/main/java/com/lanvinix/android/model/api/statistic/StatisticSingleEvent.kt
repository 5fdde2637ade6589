/*
 * Carries one listing id and a URL, both private, so only serialization reads them.
 */
package com.lanvinix.android.model.api.statistic

import com.google.gson.annotations.SerializedName

data class StatisticSingleEvent(

    @SerializedName("listingId")
    private val listingId: Long,

    @SerializedName("url")
    private val url: String
)
