/*
 * Stores a whole Message in one Room column as Gson JSON text, and rebuilds it from that text on
 * read.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.messages.Message

class MessageConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromMessageToString(message: Message?): String? {
        return message?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromStringToMessage(str: String?): Message? {
        // Null or empty text gives null and is never passed to Gson; the TypeToken tells Gson to
        // build a Message.
        return if (str != null && str.isNotEmpty()) gson.fromJson(str, object : TypeToken<Message>() {}.type)
        else null
    }

}
