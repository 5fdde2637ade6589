/*
 * Maps ApartmentListingStatus to text for a Room column and back. Null stays null, and an
 * unrecognized name is logged through Timber and read as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.api.apartment.ApartmentListingStatus
import timber.log.Timber

class ApartmentListingStatusConverter {
    @TypeConverter
    fun toString(type: ApartmentListingStatus?): String? {
        return type?.toString()
    }

    @TypeConverter
    fun fromString(typeString: String?): ApartmentListingStatus? {
        typeString ?: return null

        return try {
            // Round-trips only while the enum's toString returns its exact constant name.
            ApartmentListingStatus.valueOf(typeString)
        } catch (e: Exception){
            Timber.e(e)
            null
        }
    }
}
