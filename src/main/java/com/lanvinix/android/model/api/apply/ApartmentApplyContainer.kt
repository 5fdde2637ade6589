/*
 * Gson wrapper that pairs an id with one nested ApartmentApply, both nullable.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class ApartmentApplyContainer(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("apartmentApply")
    val apartmentApply: ApartmentApply?,

    )
