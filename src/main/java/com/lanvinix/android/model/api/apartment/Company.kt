/*
 * Gson model of a company; phone is parsed as a Long, and the JSON key logoThumbs is read into
 * image.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: Long?,
    @SerializedName("logoThumbs")
    val image: CompanyImage?
)
