/*
 * Gson model for a page of apartment applications and the apartment they belong to, with page,
 * per_page and total for paging. Missing JSON keys leave fields null.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.apartment.DetailApartment

data class LandlordApartmentResponse(

        @SerializedName("items")
        val items: MutableList<LandlordApartmentApply>?,

        @SerializedName("apartment")
        val apartment: DetailApartment?,

        @SerializedName("page")
        val page: Int?,

        @SerializedName("per_page")
        val perPage: Int?,

        @SerializedName("total")
        val total: Int?
)
