/*
 * Lists four listing states, each read from its lowercase JSON string.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

enum class ApartmentListingStatus {
    @SerializedName("rented") RENTED,
    @SerializedName("active") ACTIVE,
    @SerializedName("expired") EXPIRED,
    @SerializedName("inactive") INACTIVE
}
