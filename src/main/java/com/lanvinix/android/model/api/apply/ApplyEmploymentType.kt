/*
 * Employment types an applicant can report, as Gson reads and writes them.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

/**
 * Applicant's employment type
 */
enum class ApplyEmploymentType ( val api: String ) {

    /**
     * Keep each SerializedName value and api string equal.
     */
    @SerializedName("employed")
    EMPLOYED("employed"),

    @SerializedName("unemployed")
    UNEMPLOYED("unemployed"),

    @SerializedName("student")
    STUDENT("student")

}
