/*
 * Signature state that Gson reads from the JSON strings "1" and "2".
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

enum class SignatureStatus {
    @SerializedName("1")
    NOT_SIGNED,
    @SerializedName("2")
    SIGNED
}
