/*
 * Lets Room store a LocalFileItemStatus as its enum constant name and read it back, with null
 * passing through unchanged in both directions.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter

import com.lanvinix.android.model.api.apply.LocalFileItemStatus

class LocalFileItemStatusConverter {

    @TypeConverter
    fun fromStringToFileStatus(value: String?): LocalFileItemStatus? {
        if (value == null)
            return null
        // valueOf throws for text that matches no constant, so an unknown stored value reads as
        // null instead of failing the query.
        return try {
            LocalFileItemStatus.valueOf(value)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun fileStatusToString(itemStatus: LocalFileItemStatus?): String? = itemStatus?.toString()
}
