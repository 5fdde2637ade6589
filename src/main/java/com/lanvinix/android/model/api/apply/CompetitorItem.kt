/*
 * Gson model of one competing entry with price, deposit, applicants and the currentUserApply flag;
 * any field can be null.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class CompetitorItem(
        @SerializedName("price")
        val price: Int?,
        @SerializedName("deposit")
        val deposit: Int?,
        @SerializedName("applicants")
        val applicants: List<CompetitorApplicant>?,
        @SerializedName("currentUserApply")
        val currentUserApply: Boolean?
)
