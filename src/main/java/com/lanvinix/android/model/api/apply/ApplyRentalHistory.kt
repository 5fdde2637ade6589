/*
 * Records one past rental of an applicant as parsed by Gson: its address, city, price and term.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.general.User

/**
 * applicantId can be present while applicant is null, when the JSON sends only the id.
 */
data class ApplyRentalHistory(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("applicant")
        val applicant: User?,
        @SerializedName("applicantId")
        val applicantId: Long?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("price")
        val price: Int?,
        @SerializedName("term")
        val term: Int?
)
