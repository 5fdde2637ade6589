/*
 * Represents one chat message, read from JSON by Gson and stored by Room in the Message table;
 * Conversation also embeds it for its latest message. Every field is nullable, so keys missing
 * from the JSON stay null.
 */
package com.lanvinix.android.model.api.messages

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The two indexes speed up queries that filter on conversationId or sort on createdAt.
 */
@Entity(tableName = "Message", indices = [Index(value = ["createdAt"]), Index(value = ["conversationId"])])
data class Message(

    @ColumnInfo(name = "id")
    @SerializedName("id")
    @PrimaryKey
    val id: Long?,

    @ColumnInfo(name = "conversationId")
    @SerializedName("conversationId")
    val conversationId: Long?,

    @ColumnInfo(name = "userId")
    @SerializedName("userId")
    val userId: Long?,

    @ColumnInfo(name = "body")
    @SerializedName("body")
    val body: String?,

    @ColumnInfo(name = "readed")
    @SerializedName("readed")
    val readed: Boolean?,

    @ColumnInfo(name = "notified")
    @SerializedName("notified")
    val notified: Boolean?,

    @ColumnInfo(name = "createdAt")
    @SerializedName("createdAt")
    val createdAt: Long?,

    @ColumnInfo(name = "viewed")
    @SerializedName("viewed")
    val viewed: Boolean?


)
