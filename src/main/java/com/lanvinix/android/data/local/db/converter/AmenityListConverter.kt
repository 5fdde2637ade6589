/*
 * Null entries are dropped on write, and an empty joined result is stored as null. That means an
 * empty list, or a list holding only nulls, reads back as null rather than as an empty list.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.lanvinix.android.model.api.apartment.Amenity

/**
 * Converts a list of amenities to a comma-separated string of their names and back.
 */
class AmenityListConverter {
    companion object {
        private const val SEPARATOR = ","
    }

    @TypeConverter
    fun toString(amenities: MutableList<Amenity?>?): String? {
        val serialized = amenities?.filter { it != null }?.joinToString(SEPARATOR) { it!!.name }
        return if (serialized?.isEmpty() == true) null else serialized
    }

    @TypeConverter
    fun fromString(amenitiesString: String?): MutableList<Amenity>? {
        // Each part goes through valueOf, which throws on a name not in Amenity, so one unknown
        // stored name fails the whole read instead of being skipped.
        return amenitiesString?.split(SEPARATOR)
            ?.mapTo(mutableListOf()) { Amenity.valueOf(it) }
    }
}
