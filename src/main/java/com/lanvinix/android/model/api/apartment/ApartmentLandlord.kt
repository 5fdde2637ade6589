/*
 * Combines a rental id, the detailed apartment and the activity counters, all read from JSON, into
 * one item for a Property list.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.screens.properties.Property

data class ApartmentLandlord(
       @SerializedName("rentalId") val rentalId: Long?,
       @SerializedName("apartment") val detailApartment: DetailApartment?,
       @SerializedName("counters") val counters: Counters?
) : Property {
    /**
     * Always true, because no deleted flag is checked here.
     */
    override val isClickable: Boolean
        get() = true

    override val viewType get() = 3
    /**
     * Taken from the nested detailApartment, so it is null when that object is missing, and
     * rentalId plays no part.
     */
    override val modelId get() = detailApartment?.id

    /**
     * Every count and the viewed flag are nullable, so a missing JSON key gives null.
     */
    data class Counters(
            @SerializedName("applications") val applications: Int?,
            @SerializedName("notificationCount") val notificationCount: Int?,
            @SerializedName("notifications") val notifications: Int?,
            @SerializedName("notificationsUnViewed") val notificationsUnViewed: Int?,
            @SerializedName("viewed") val viewed: Boolean?)
}
