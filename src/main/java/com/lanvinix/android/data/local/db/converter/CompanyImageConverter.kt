/*
 * Stores a CompanyImage as a Gson JSON string in one column and parses it back. A null image
 * becomes null, and null or empty text reads as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.apartment.CompanyImage

class CompanyImageConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromCompany(image: CompanyImage?): String? {
        return if (image == null) null else gson.toJson(image)
    }

    @TypeConverter
    fun fromString(image: String?): CompanyImage? {
        // The TypeToken passes CompanyImage as the target type, so Gson fills that class from the
        // JSON fields.
        return if (image == null || image.isEmpty()) null
            else gson.fromJson<CompanyImage>(image, object : TypeToken<CompanyImage>() {}.type)
    }
}
