/*
 * Gson model with one nullable placeId, declared as a var so it can be set after parsing.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class Place(
    @SerializedName("placeId")
    var placeId: String?
)
