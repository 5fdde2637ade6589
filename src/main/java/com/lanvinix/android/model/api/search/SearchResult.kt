/*
 * Holds one search response from the API: properties, map settings, an optional address and
 * optional country settings, each read from its own JSON key.
 */
package com.lanvinix.android.model.api.search

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.interfaces.ExcludeGson
import com.lanvinix.android.model.api.CountrySettings

/**
 * middleOfNowhere carries the ExcludeGson marker and defaults to false.
 */
data class SearchResult(

    @SerializedName("properties")
    val properties: Properties,

    @SerializedName("mapSettings")
    val mapSettings: MapSettings,

    @SerializedName("address")
    val address:String?,

    @SerializedName("countrySettings")
    val countrySettings: CountrySettings?,

    @ExcludeGson
    val middleOfNowhere: Boolean = false
)
