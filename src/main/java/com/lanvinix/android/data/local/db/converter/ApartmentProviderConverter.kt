/*
 * Maps ApartmentProvider to text for a Room column and back. Null stays null, and an unrecognized
 * name is logged through Timber and read as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.api.apartment.ApartmentProvider
import timber.log.Timber

class ApartmentProviderConverter {
    @TypeConverter
    fun toString(provider: ApartmentProvider?): String? {
        return provider?.toString()
    }

    @TypeConverter
    fun fromString(providerString: String?): ApartmentProvider? {
        providerString ?: return null

        return try {
            // Round-trips only while the enum's toString returns its exact constant name.
            ApartmentProvider.valueOf(providerString)
        } catch (e: Exception){
            Timber.e(e)
            null
        }
    }
}
