/*
 * Gson model of one apartment picture; order and cover are vars, so they can change after parsing,
 * while id and thumbnails cannot.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class ApartmentPicturesItem(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("imageThumbs")
    val imageThumbs: ApartmentImageThumbs?,
    @SerializedName("order")
    var order: Int?,
    @SerializedName("cover")
     var cover: Boolean?
)
