/*
 * Maps each of the four application states to the lowercase string Gson reads and writes for it.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

enum class ApplyStatus {

    @SerializedName("declined")
    DECLINED,

    @SerializedName("withdrawn")
    WITHDRAWN,

    @SerializedName("active")
    ACTIVE,

    @SerializedName("inactive")
    INACTIVE

}
