/*
 * Gson model of a contract on an application, with its signatures, name, status, update time and
 * email flag.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

/**
 * Only id has no default and must be given, even as null; every property is var, so instances can
 * be changed after creation.
 */
data class ApplyContract(
        @SerializedName("id")
        var id:Long?,

        @SerializedName("contractSignatures")
        var contractSignatures: List<ContractSignature>?    = null,

        @SerializedName("name")
        var name:String?                                    = null,

        @SerializedName("status")
        var status:ContractStatus?                          = null,

        @SerializedName("updatedAt")
        var updatedAt:Long?                                 = null,

        @SerializedName("isEmail")
        var isEmail:Boolean?                                = null
)
