/*
 * Holds the filters and map viewport of one search, used both as a Gson body and as a Room row in
 * the SearchParams table. Room stores only the non-ignored properties: id, isPlaceParams,
 * googleId, page, zoom, map width and height, mapScale and the four corner coordinates. Every
 * property marked @Ignore (amenities, sort, prices, cat, types, bedroom, baths, dog) is skipped on
 * save and comes back null, or its default, on load. Every property is mutable and defaults to
 * null except id and isPlaceParams.
 */
package com.lanvinix.android.model.api.search

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.interfaces.ExcludeGson
import com.lanvinix.android.model.api.apartment.Amenity

/**
 * The primary key defaults to 1, so any instances saved without an explicit id share the same key.
 * JSON keys match the property names except bedroom, which Gson maps to "bedrooms". id and
 * isPlaceParams carry ExcludeGson rather than SerializedName. ColumnInfo has no effect on the
 * ignored properties.
 */
@Entity(tableName = "SearchParams")
data class SearchParams(
    @PrimaryKey
    @ExcludeGson
    var id: Int = 1,
    @ExcludeGson
    var isPlaceParams: Boolean = true,
    @SerializedName("googleId")
    @ColumnInfo(name = "googleId")
    var googleId: String? = null,
    @SerializedName("page")
    @ColumnInfo(name = "page")
    var page: Int? = null,
    @SerializedName("zoom")
    @ColumnInfo(name = "zoom")
    var zoom: Float? = null,
    @SerializedName("mapWidth")
    @ColumnInfo(name = "mapWidth")
    var mapWidth: Int? = null,
    @SerializedName("mapHeight")
    @ColumnInfo(name = "mapHeight")
    var mapHeight: Int? = null,
    @SerializedName("nwLatitude")
    @ColumnInfo(name = "nwLatitude")
    var nwLatitude: Double? = null,
    @SerializedName("nwLongitude")
    @ColumnInfo(name = "nwLongitude")
    var nwLongitude: Double? = null,
    @SerializedName("seLatitude")
    @ColumnInfo(name = "seLatitude")
    var seLatitude: Double? = null,
    @SerializedName("seLongitude")
    @ColumnInfo(name = "seLongitude")
    var seLongitude: Double? = null,
    @SerializedName("amenities")
    @Ignore
    @ColumnInfo(name = "amenities")
    var amenities: List<Amenity>? = null,
    @SerializedName("sort")
    @ColumnInfo(name = "sort")
    @Ignore
    var sort: String? = null,
    @SerializedName("minPrice")
    @ColumnInfo(name = "minPrice")
    @Ignore
    var minPrice: Int? = null,
    @SerializedName("cat")
    @ColumnInfo(name = "cat")
    @Ignore
    var cat: Boolean? = null,
    @SerializedName("maxPrice")
    @ColumnInfo(name = "maxPrice")
    @Ignore
    var maxPrice: Int? = null,
    @SerializedName("types")
    @ColumnInfo(name = "types")
    @Ignore
    var types: List<String>? = null,
    @SerializedName("bedrooms")
    @ColumnInfo(name = "bedrooms")
    @Ignore
    var bedroom: List<Int>? = null,
    @SerializedName("baths")
    @ColumnInfo(name = "baths")
    @Ignore
    var baths: List<Int>? = null,
    @SerializedName("dog")
    @ColumnInfo(name = "dog")
    @Ignore
    var dog: Boolean? = null,
    @SerializedName("mapScale")
    @ColumnInfo(name = "mapScale")
    var mapScale: Float? = null
)
