/*
 * Weight units whose SerializedName values map the JSON strings pounds and kilograms to constants.
 */
package com.lanvinix.android.model.api

import com.google.gson.annotations.SerializedName

enum class WeightType(val type : String) {
    @SerializedName("pounds")
    POUNDS("pounds"),
    @SerializedName("kilograms")
    KILOGRAMS("kilograms")
}
