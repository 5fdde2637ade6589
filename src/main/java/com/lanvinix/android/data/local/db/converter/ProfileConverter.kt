/*
 * Gives Room two Gson JSON mappings, one for a single UserImageThumbs and one for a list of
 * ProfileProvider. Writing turns null into null, and reading turns null or empty text into null.
 */
package com.lanvinix.android.data.local.db.converter

import android.arch.persistence.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.general.UserImageThumbs
import com.lanvinix.android.model.api.profile.ProfileProvider

class ProfileConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromThumbsToString(thumb: UserImageThumbs?): String? {
        return thumb?.let { gson.toJson(it) }
    }


    @TypeConverter
    fun fromStringToThumbs(str: String?): UserImageThumbs? {
        return if (str != null && str.isNotEmpty()) gson.fromJson(str, object : TypeToken<UserImageThumbs>() {}.type)
        else null
    }

    @TypeConverter
    fun fromProfileProvidersToString(provider: List<ProfileProvider>?) = provider?.let { gson.toJson(it) }

    @TypeConverter
    fun fromStringToProfileProviders(str: String?): List<ProfileProvider>? {
        // The TypeToken keeps the list's element type, so Gson builds ProfileProvider objects
        // rather than generic maps.
        return if (str != null && str.isNotEmpty()) gson.fromJson(str, object : TypeToken<List<ProfileProvider>>() {}.type)
        else
            null
    }
}
