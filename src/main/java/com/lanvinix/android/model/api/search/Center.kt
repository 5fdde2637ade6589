/*
 * Gson-mapped point read from the short JSON keys lng and lat.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName

data class Center(
    @SerializedName("lng") val lng: Double = 0.0,
    @SerializedName("lat") val lat: Double = 0.0
)
