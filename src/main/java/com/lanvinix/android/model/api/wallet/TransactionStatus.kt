/*
 * Transaction states. Gson maps each constant from its lowercase JSON string, for example "failed"
 * to FAILED.
 */
package com.lanvinix.android.model.api.wallet

import com.google.gson.annotations.SerializedName

enum class TransactionStatus {
    @SerializedName("waiting")
    WAITING,
    @SerializedName("pending")
    PENDING,
    @SerializedName("failed")
    FAILED,
    @SerializedName("success")
    SUCCESS
}
