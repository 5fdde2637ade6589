/*
 * Gson-mapped corner point for Bounds, read from JSON keys latitude and longitude.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName

data class BoundsLatLng(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
