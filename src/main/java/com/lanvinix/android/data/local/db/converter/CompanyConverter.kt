/*
 * Stores a Company as a Gson JSON string in one column and parses it back. A null company becomes
 * null, and null or empty text reads as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.apartment.Company

class CompanyConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromCompany(company: Company?): String? {
        return if (company == null) null else gson.toJson(company)
    }

    @TypeConverter
    fun fromString(company: String?): Company? {
        // The empty check returns null before Gson is asked to parse blank input.
        return if (company == null || company.isEmpty()) null
            else gson.fromJson<Company>(company, object : TypeToken<Company>() {}.type)
    }
}
