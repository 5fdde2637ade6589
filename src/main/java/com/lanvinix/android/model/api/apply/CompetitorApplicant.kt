/*
 * Gson model of one competing applicant, in which every field is nullable and creditScore is read
 * from the JSON key "user".
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class CompetitorApplicant(
        @SerializedName("employmentIncome")
        val employmentIncome: Int?,
        @SerializedName("user")
        val creditScore : CreditScore?,
        @SerializedName("pets")
        val pets: List<Pet>?,
        @SerializedName("roommates")
        val roommates: List<Any>?
)
