/*
 * Gson model of a company logo: the value under the company_picture_140 key, plus the original.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class CompanyImage(
    @SerializedName("company_picture_140")
    val picture140: String?,
    @SerializedName("original")
    val original: String?
)
