/*
 * Stores an ErrorHolder as a Gson JSON string in one column and parses it back. A null holder
 * becomes null, and null or empty text reads as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.support.ErrorHolder

class ErrorHolderConverter {
    /**
     * One Gson instance per converter object is reused for both directions.
     */
    private val gson = Gson()

    @TypeConverter
    fun toString(errorHolder: ErrorHolder?): String? {
        return if (errorHolder == null) null else gson.toJson(errorHolder)
    }

    @TypeConverter
    fun fromString(str: String?): ErrorHolder? {
        return if (str == null || str.isEmpty()) null
            else gson.fromJson<ErrorHolder>(str, object : TypeToken<ErrorHolder>() {}.type)
    }
}
