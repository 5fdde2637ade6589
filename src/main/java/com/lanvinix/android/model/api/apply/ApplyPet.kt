/*
 * Describes one pet named in an application, as parsed by Gson from JSON.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.WeightType

/**
 * weight has no unit of its own, so read it together with weightType. Either may be null when the
 * JSON omits it.
 */
data class ApplyPet(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("weight")
        val weight: Int?,
        @SerializedName("weightType")
        val weightType: WeightType?,
        @SerializedName("type")
        val type: PetType?,
        @SerializedName("description")
        val description: String?
)
