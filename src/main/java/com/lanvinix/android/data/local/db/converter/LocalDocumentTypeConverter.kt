/*
 * Maps LocalIngoingDocument.Type to text for a Room column and back. Null stays null, and an
 * unrecognized name is logged through Timber and read as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.api.apply.LocalIngoingDocument
import timber.log.Timber

class LocalDocumentTypeConverter {
    @TypeConverter
    fun fromStringToType(value: String?): LocalIngoingDocument.Type? {
        try {
            value ?: return null
            // Round-trips only while the enum's toString returns its exact constant name.
            return LocalIngoingDocument.Type.valueOf(value)
        } catch (e: Exception){
            Timber.e(e)
            return null
        }
    }

    @TypeConverter
    fun typeToString(type: LocalIngoingDocument.Type?): String? {
        return type?.toString()
    }
}
