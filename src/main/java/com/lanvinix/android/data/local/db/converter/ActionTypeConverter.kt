/*
 * Maps ActionType to text for a Room column and back. Null stays null, and an unrecognized name is
 * logged and read as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.api.apartment.ActionType
import timber.log.Timber

class ActionTypeConverter {
    @TypeConverter
    fun toString(type: ActionType?): String? {
        return type?.toString()
    }

    @TypeConverter
    fun fromString(typeString: String?): ActionType? {
        typeString ?: return null

        return try {
            // valueOf only matches an exact, case-sensitive constant name, so this works only
            // while the enum's toString returns that name.
            ActionType.valueOf(typeString)
        } catch (e: Exception){
            Timber.e(e)
            null
        }
    }
}
