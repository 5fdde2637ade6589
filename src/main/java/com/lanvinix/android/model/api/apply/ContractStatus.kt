/*
 * Maps contract progress, from created through waiting to signed, to the numeric strings "1" to
 * "3" that Gson uses.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

enum class ContractStatus {

    @SerializedName("1")
    CREATED,

    @SerializedName("2")
    WAITING_TO_SIGN,

    @SerializedName("3")
    SIGNED

}
