/*
 * Stores an Mls as only its providerId string and rebuilds it with the one-argument Mls
 * constructor.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter

import com.lanvinix.android.model.api.apartment.Mls

class MlsConverter {

    @TypeConverter
    fun toString(mls: Mls?): String? = mls?.providerId

    @TypeConverter
    fun fromString(str: String?): Mls? {
        // Empty text reads as null, the same as a null column.
        return if (str != null && str.isNotEmpty())
            Mls(str)
        else {
            null
        }
    }
}
