/*
 * Gson-mapped map view made of a Center, an integer zoom and nullable Bounds.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName

data class MapSettings(
    @SerializedName("center") val center: Center,
    @SerializedName("zoom") val zoom: Int = 0,
    @SerializedName("bounds") val bounds: Bounds?
)
