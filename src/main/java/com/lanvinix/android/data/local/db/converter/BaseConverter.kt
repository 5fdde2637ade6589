/*
 * Converts string lists and Url values to semicolon-joined text for Room and back.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.api.support.Url

class BaseConverter {
    companion object {
        const val DELIMITER = ";"
    }

    @TypeConverter
    fun fromStringToStringList(value: String?): List<String>? = value?.let { if (it.isEmpty()) emptyList() else it.split(DELIMITER) }

    @TypeConverter
    fun fromListOfString(list: List<String>?): String? = list?.joinToString(DELIMITER)

    @TypeConverter
    fun fromStringUrl(value: String?): Url?  {
        if (value.isNullOrEmpty()) return null

        // Needs at least one semicolon: "a;b" becomes Url("a", "b") in name;type order, and any
        // parts after the second are ignored.
        value!!.split(DELIMITER).let { return Url(it[0], it[1]) }
    }

    @TypeConverter
    fun fromUrlString(url: Url?): String? = url?.let {
        "${it.name}$DELIMITER${it.type}"
    }
}
