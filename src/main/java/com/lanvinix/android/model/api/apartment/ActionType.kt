/*
 * Maps the API's inquiry, apply and external action strings onto enum constants.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

enum class ActionType {
    @SerializedName("inquiry")
    INQUIRY,
    @SerializedName("apply")
    APPLY,
    @SerializedName("external")
    EXTERNAL
}
