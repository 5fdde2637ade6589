/*
 * Stores a list of ApartmentPicturesItem as one Gson JSON array string and reads it back. A null
 * list and null or empty text both map to null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem

class ApartmentPicturesItemConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromThumbsToString(thumb: List<ApartmentPicturesItem>?): String? {
        return if (thumb == null) null else gson.toJson(thumb)
    }

    @TypeConverter
    fun fromStringToThumbs(str: String?): List<ApartmentPicturesItem>? {
        // The anonymous TypeToken keeps the list's element type at runtime, so Gson builds
        // ApartmentPicturesItem objects instead of generic maps.
        return if (str == null || str.isEmpty()) null
            else gson.fromJson<List<ApartmentPicturesItem>>(str, object : TypeToken<List<ApartmentPicturesItem>>() {}.type)
    }
}
