/*
 * Describes a user profile that Gson parses from JSON and Room stores as a row of the Profile
 * table keyed by id. getOauthProvider looks up one entry of the stored provider list by type.
 */
package com.lanvinix.android.model.api.profile

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.data.local.db.converter.BaseConverter
import com.lanvinix.android.data.local.db.converter.ProfileConverter
import com.lanvinix.android.model.api.general.UserImageThumbs

/**
 * Room cannot store list or object-typed properties such as roles, profilePictureThumbs and
 * oauthProviders directly, so the converters named here must handle them; token maps to authToken
 * in both JSON and the table.
 */
@Entity(tableName = "Profile")
@TypeConverters(BaseConverter::class, ProfileConverter::class)
data class Profile(
    @ColumnInfo(name = "id")
    @PrimaryKey
    @SerializedName("id")
    var id: Long?,
    @ColumnInfo(name = "authToken")
    @SerializedName("authToken")
    var token: String?,
    @ColumnInfo(name = "nameFirst")
    @SerializedName("nameFirst")
    var nameFirst: String?,
    @ColumnInfo(name = "nameLast")
    @SerializedName("nameLast")
    var nameLast: String?,
    @ColumnInfo(name = "phone")
    @SerializedName("phone")
    var phone: Long?,
    @ColumnInfo(name = "phoneCountryCode")
    @SerializedName("phoneCountryCode")
    var phoneCountryCode: String?,
    @ColumnInfo(name = "birthday")
    @SerializedName("birthday")
    var birthday: Long?,
    @ColumnInfo(name = "roles")
    @SerializedName("roles")
    var roles: List<String>?,
    @ColumnInfo(name = "username")
    @SerializedName("username")
    var username: String? = null,
    @ColumnInfo(name = "bio")
    @SerializedName("bio")
    var bio: String?,
    @ColumnInfo(name = "verified")
    @SerializedName("verified")
    var verified: Boolean?,
    @ColumnInfo(name = "profilePictureThumbs")
    @SerializedName("profilePictureThumbs")
    var profilePictureThumbs: UserImageThumbs?,
    @ColumnInfo(name = "oauthProviders")
    @SerializedName("oauthProviders")
    var oauthProviders: List<ProfileProvider>?
) {
    /**
     * Returns the first provider whose type equals providerType, or null when the list is null or
     * has no match.
     */
    fun getOauthProvider(providerType: ProfileProviderType): ProfileProvider? {
        return oauthProviders?.run {
            forEach {
                if (it.provider == providerType) {
                    // Because run is inline, this labelled return exits getOauthProvider itself
                    // and stops at the first match.
                    return@getOauthProvider it
                }
            }
            // Reached only for a non-null list with no match; a null list makes the safe call
            // yield null.
            return null
        }
    }
}
