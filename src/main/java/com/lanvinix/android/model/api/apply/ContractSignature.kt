/*
 * Gson model of one contract signature holding the signer id, an owner flag and a status. Every
 * field defaults to null.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class ContractSignature(
    @SerializedName("isOwner")
    val isOwner : Boolean? = null,
    @SerializedName("status")
    val status: SignatureStatus? = null,
    @SerializedName("userId")
    val userId : Long? = null
)
