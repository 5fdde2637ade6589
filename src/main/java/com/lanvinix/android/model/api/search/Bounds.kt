/*
 * Gson-mapped rectangle given by its northeast and southwest corner points.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName

data class Bounds(
    @SerializedName("northeast") val northeast: BoundsLatLng,
    @SerializedName("southwest") val southwest: BoundsLatLng
)
