/*
 * Pairs a favorite entry's own id with the apartment it refers to.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

class ApartmentFavorite(
        @SerializedName("id") val id: Long?,
        @SerializedName("apartment") val apartment: Apartment?)
