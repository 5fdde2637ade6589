/*
 * Gson-parsed record of a profile's linked provider account; every field is nullable, so JSON keys
 * that are absent leave null.
 */
package com.lanvinix.android.model.api.profile

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys nameFirst and nameLast onto firstName and lastName through the
 * annotations, not the property names.
 */
data class ProfileProvider(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("user")
    val user: String?,
    @SerializedName("provider")
    val provider: ProfileProviderType?,
    @SerializedName("providerId")
    val providerId: String?,
    @SerializedName("connectId")
    val connectId: String?,
    @SerializedName("nameFirst")
    val firstName: String?,
    @SerializedName("nameLast")
    val lastName: String?,
    @SerializedName("pictureUrl")
    val pictureUrl: String?
)
