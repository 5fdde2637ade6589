/*
 * Sends a batch of listing ids under the JSON key listingIds.
 */
package com.lanvinix.android.model.api.statistic

import com.google.gson.annotations.SerializedName

data class StatisticBatchEvent(

    @SerializedName("listingIds")
    private val listingIds: List<Long>
)
