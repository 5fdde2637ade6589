/*
 * Pairs a roommate record id with the User it refers to, as parsed by Gson.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.general.User

data class ApplyRoommate(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("user")
        val user: User?
)
