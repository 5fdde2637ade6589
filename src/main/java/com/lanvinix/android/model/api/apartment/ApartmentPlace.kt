/*
 * Gson model that pairs an apartment with its application and contract counters, and shows it on
 * the properties screen through the Property interface.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.screens.properties.Property

data class ApartmentPlace(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("apartment")
    val detailApartment: DetailApartment?,
    @SerializedName("apartmentApply")
    val apartmentApply: ApartmentApply?,
    @SerializedName("counters")
    val counters: Counters?
) : Property {
    /**
     * Returns the place's own id, not the nested apartment's id.
     */
    override val modelId: Long?
        get() = id
    /**
     * Always 0, so every ApartmentPlace shares one view type; isClickable is always true.
     */
    override val viewType: Int
        get() = 0
    override val isClickable: Boolean
        get() = true

    /**
     * Both counts are nullable, so a field missing from the JSON stays null rather than becoming
     * 0.
     */
    data class Counters(
        @SerializedName("contracts")
        val contracts: Int?,
        @SerializedName("unviewedContracts")
        val unViewedContracts: Int?
    )
}
