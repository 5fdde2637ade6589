/*
 * Holds the Facebook profile data nested in a Facebook login reply.
 */
package com.lanvinix.android.model.api.auth

import com.google.gson.annotations.SerializedName

/**
 * The name arrives both whole and split into parts, and every field is nullable, so any may be
 * absent.
 */
data class FacebookUser(
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("nameFirst")
    val nameFirst: String?,
    @SerializedName("nameLast")
    val nameLast: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("pictureUrl")
    val pictureUrl: String?
)
