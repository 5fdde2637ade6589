/*
 * Carries one notification of an application as parsed by Gson. Every field is nullable, so a key
 * missing from the JSON leaves null.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName

data class ApplyNotification(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("readed")
        val readed: Boolean?,
        @SerializedName("viewed")
        val viewed: Boolean?
)
