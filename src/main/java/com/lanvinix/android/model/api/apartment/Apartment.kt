/*
 * Maps one apartment record both from JSON through Gson and into a Room table named Apartment, and
 * exposes it as an item in a Property list. The address and picture list are stored in their
 * columns through the two listed type converters.
 */
package com.lanvinix.android.model.api.apartment

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.lanvinix.android.data.local.db.converter.AddressConverter
import com.lanvinix.android.data.local.db.converter.ApartmentPicturesItemConverter
import com.lanvinix.android.screens.properties.Property

/**
 * Every column is nullable, including the primary key id. The JSON key isFavorited maps to the
 * property and column isFavorite, the only field whose JSON and column names differ.
 */
@Entity(tableName = "Apartment")
@TypeConverters(AddressConverter::class, ApartmentPicturesItemConverter::class)
data class Apartment(
        @SerializedName("id")
        @ColumnInfo(name = "id")
        @PrimaryKey
        var id: Long?,

        @SerializedName("bedrooms")
        @ColumnInfo(name = "bedrooms")
        var bedrooms: Int?,

        @SerializedName("baths")
        @ColumnInfo(name = "baths")
        var baths: Float?,

        @SerializedName("address")
        @ColumnInfo(name = "address")
        var address: Address?,

        @SerializedName("price")
        @ColumnInfo(name = "price")
        var price: Float?,

        @SerializedName("name")
        @ColumnInfo(name = "name")
        var name: String?,

        @SerializedName("lengthUnit")
        @ColumnInfo(name = "lengthUnit")
        var lengthUnit: String?,

        @SerializedName("currency")
        @ColumnInfo(name = "currency")
        var currency: String?,

        @SerializedName("type")
        @ColumnInfo(name = "type")
        var type: String?,

        @SerializedName("space")
        @ColumnInfo(name = "space")
        var space: Int?,

        @SerializedName("url")
        @ColumnInfo(name = "url")
        var url: String?,

        @SerializedName("deleted")
        @ColumnInfo(name = "deleted")
        var deleted: Boolean?,

        @SerializedName("isFavorited")
        @ColumnInfo(name = "isFavorite")
        var isFavorite: Boolean?,

        @SerializedName("apartmentPictures")
        @ColumnInfo(name = "apartmentPictures")
        var apartmentPictures: List<ApartmentPicturesItem>?

) : Property {
    /**
     * Only an explicit true in deleted makes the item unclickable, so both false and null give
     * true.
     */
    override val isClickable: Boolean
        get() = (deleted != true)

    /**
     * Returns the nullable id as it is, so a record without an id gives a null modelId.
     */
    override val modelId get() = id
    /**
     * Fixed at 1 for every apartment, which differs from the 3 that ApartmentLandlord returns.
     */
    override val viewType get() = 1
}
