/*
 * Holds one conversation summary as both a Gson-mapped API object and a Room row in the
 * Conversation table, so an instance parsed from a response can be stored as is. Partner and
 * address values pass through converters, and the latest message is flattened into prefixed
 * columns.
 */
package com.lanvinix.android.model.api.messages

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.lanvinix.android.data.local.db.converter.AddressConverter
import com.lanvinix.android.data.local.db.converter.UserConverter
import com.lanvinix.android.model.api.apartment.Address
import com.lanvinix.android.model.api.general.User

/**
 * The msg_ prefix on lastMessage keeps the embedded Message's id and conversationId columns from
 * clashing with this table's conversationId key, and the listed converters turn User and Address
 * into single column values.
 */
@Entity(tableName = "Conversation")
@TypeConverters(UserConverter::class, AddressConverter::class)
data class Conversation(

    @ColumnInfo(name = "conversationId")
    @SerializedName("conversationId")
    @PrimaryKey
    val conversationId: Long?,

    @ColumnInfo(name = "countUnreaded")
    @SerializedName("countUnreaded")
    val countUnreaded: Int?,

    @ColumnInfo(name = "countUnviewed")
    @SerializedName("countUnviewed")
    val countUnviewed: Int?,

    @Embedded(prefix = "msg_")
    @SerializedName("lastMessage")
    val lastMessage: Message?,

    @ColumnInfo(name = "partner")
    @SerializedName("partner")
    val partner: User?,

    @ColumnInfo(name = "apartmentAddress")
    @SerializedName("apartmentAddress")
    val apartmentAddress: Address?,

    @ColumnInfo(name = "apartmentUrl")
    @SerializedName("apartmentUrl")
    val apartmentUrl: String?,

    @ColumnInfo(name = "isViewed")
    @SerializedName("isViewed")
    val isViewed: Boolean?

)
