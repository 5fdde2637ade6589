/*
 * Holds three image strings for one apartment, read from the keys apartment_440, apartment_1000
 * and apartment_1920.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class ApartmentImageThumbs(
        @SerializedName("apartment_440") val apartmentSmall: String?,
        @SerializedName("apartment_1000") val apartmentMedium: String?,
        @SerializedName("apartment_1920") val apartmentLarge: String?
)
