/*
 * Gson-mapped result holding a total, a list of Bucket entries, and the JSON key apartments read
 * into searchApartments.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.apartment.SearchApartment

data class Properties(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("buckets") val buckets: List<Bucket>,
    @SerializedName("apartments") val searchApartments: List<SearchApartment>
)
