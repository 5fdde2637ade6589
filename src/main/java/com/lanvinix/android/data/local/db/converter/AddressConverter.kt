/*
 * Stores an Address as a Gson JSON string in one column and parses it back. A null address becomes
 * null, and null or empty text reads as null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.apartment.Address

class AddressConverter {
    /**
     * One Gson instance per converter object is reused for every call.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromAddressToString(address: Address?): String? {
        return if (address == null) null else gson.toJson(address)
    }

    @TypeConverter
    fun fromStringToAddress(str: String?): Address? {
        return if (str == null || str.isEmpty()) null
            else gson.fromJson<Address>(str, object : TypeToken<Address>() {}.type)
    }
}
