/*
 * Gson model of apartment statistics, with optional stats, a nullable apply count and the country
 * settings.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.CountrySettings

data class ApartmentStats(
    @SerializedName("stats")
    val stats: Stats? = null,

    @SerializedName("applyCount")
    val applyCount: Int?,

    @SerializedName("countrySettings")
    val countrySettings: CountrySettings
)
