/*
 * Holds one apartment parsed by Gson from a JSON search result, with each property bound to its
 * JSON key through @SerializedName.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves absent keys null; isFavorite reads the key
 * isFavorited, and only isFavorite, provider and providerType are var, so they can change after
 * parsing.
 */
data class SearchApartment(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("bedrooms")
    val bedrooms: Int?,
    @SerializedName("externalKey")
    val externalKey: String?,
    @SerializedName("baths")
    val baths: Float?,
    @SerializedName("address")
    val address: ShortAddress?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("space")
    val space: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("apartmentPictures")
    val apartmentPictures: List<ApartmentPicturesItem>?,
    @SerializedName("promoted")
    val promoted: Boolean?,
    @SerializedName("isFavorited")
    var isFavorite: Boolean?,
    @SerializedName("provider")
    var provider: ApartmentProvider?,
    @SerializedName("providerType")
    var providerType: ApartmentProviderType?,
)
