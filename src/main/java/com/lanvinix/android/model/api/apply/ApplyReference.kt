/*
 * Holds one reference person listed by an applicant, as parsed by Gson. The applicant is given
 * both as an id and, optionally, as a full User.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.general.User

/**
 * phone is read as a number, so it holds digits only.
 */
data class ApplyReference(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("applicantId")
        val applicantId: Long?,
        @SerializedName("applicant")
        val applicant: User?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("relationship")
        val relationship: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("phone")
        val phone: Long?
)
