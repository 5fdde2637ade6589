/*
 * Gson-only wrapper holding a list of messages and a hasMessagesBefore flag, with no Room mapping.
 */
package com.lanvinix.android.model.api.messages

import com.google.gson.annotations.SerializedName

data class MessagesResponse(

    @SerializedName("messages")
    val messages: List<Message>?,

    @SerializedName("hasMessagesBefore")
    val hasMessagesBefore: Boolean?

)
