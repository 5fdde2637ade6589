/*
 * Maps KeyValue.Key to text and back. A null or unrecognized string reads as null, and unlike the
 * other enum converters here, nothing is logged.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.KeyValue

class KeyValueKeyConverter {
    @TypeConverter
    fun fromStringToKey(value: String?): KeyValue.Key? {
        try {
            value ?: return null
            return KeyValue.Key.valueOf(value)
        } catch (e: Exception){
            return null
        }
    }

    @TypeConverter
    fun keyToString(key: KeyValue.Key?): String? {
        return key?.toString()
    }
}
