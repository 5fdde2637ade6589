/*
 * Gson-mapped entry with a point, count, key, nullable price and id list.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName

data class Bucket(
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("key") val key: String = "",
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("price") val price: Float?,
    @SerializedName("ids") val ids: List<Long>?
)
