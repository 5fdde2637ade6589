/*
 * Maps ApartmentProviderType to text for a Room column and back. Null stays null, and an
 * unrecognized name is logged through Timber and read as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.api.apartment.ApartmentProviderType
import timber.log.Timber

class ApartmentProviderTypeConverter {
    @TypeConverter
    fun toString(type: ApartmentProviderType?): String? {
        return type?.toString()
    }

    @TypeConverter
    fun fromString(typeString: String?): ApartmentProviderType? {
        typeString ?: return null

        return try {
            // Round-trips only while the enum's toString returns its exact constant name.
            ApartmentProviderType.valueOf(typeString)
        } catch (e: Exception){
            Timber.e(e)
            null
        }
    }
}
