/*
 * Stores a whole User in one Room column as Gson JSON text, and rebuilds it from that text on
 * read.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.general.User

class UserConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromUserToString(user: User?): String? {
        return user?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromStringtoUser(user: String?): User? {
        // Null or empty text gives null and is never passed to Gson; the TypeToken tells Gson to
        // build a User.
        return if (user != null && user.isNotEmpty()) gson.fromJson(user, object : TypeToken<User>() {}.type)
        else
            null
    }
}
