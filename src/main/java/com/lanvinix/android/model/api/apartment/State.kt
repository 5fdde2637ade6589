/*
 * Maps a JSON state object's id and abbreviation keys, both nullable.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("abbreviation")
    val abbreviation: String?,
)
