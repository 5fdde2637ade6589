/*
 * Gson-mapped city entry pairing a name with a placeId string.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName

data class PopularCity (
    @SerializedName("name") val name: String = "",
    @SerializedName("placeId") val placeId: String = ""
)
