/*
 * Gson model holding a nullable name and type, read from matching JSON keys.
 */
package com.lanvinix.android.model.api.support

import com.google.gson.annotations.SerializedName

data class Url(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?
)
