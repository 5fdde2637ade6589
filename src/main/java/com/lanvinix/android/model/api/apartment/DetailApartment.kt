/*
 * Describes one apartment listing that serves as both a Gson-read API object and a row in the Room
 * table "DetailApartment". Each property carries a matching column name and JSON key, and complex
 * values such as lists, address, user, provider and company are stored through the class-level
 * type converters. Two names differ: the property isFavorite maps to the column and key
 * "isFavorited", and inProgress has a column name but no explicit JSON key. By implementing
 * Property, the same object can be shown in a list that asks each item whether it is clickable,
 * for its id and for its view type.
 */
package com.lanvinix.android.model.api.apartment

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.lanvinix.android.data.local.db.converter.ActionTypeConverter
import com.lanvinix.android.data.local.db.converter.AddressConverter
import com.lanvinix.android.data.local.db.converter.AmenityListConverter
import com.lanvinix.android.data.local.db.converter.ApartmentListingStatusConverter
import com.lanvinix.android.data.local.db.converter.ApartmentPicturesItemConverter
import com.lanvinix.android.data.local.db.converter.ApartmentProviderConverter
import com.lanvinix.android.data.local.db.converter.ApartmentProviderTypeConverter
import com.lanvinix.android.data.local.db.converter.CompanyConverter
import com.lanvinix.android.data.local.db.converter.CompanyImageConverter
import com.lanvinix.android.data.local.db.converter.MlsConverter
import com.lanvinix.android.data.local.db.converter.UserConverter
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.screens.properties.Property

/**
 * The converters registered here apply to every field of the entity. Any field whose type is not a
 * Room-supported primitive or String needs one of them, or Room cannot map the field to a column
 * and the build fails. Adding a new field of a custom type therefore means adding its converter to
 * this list.
 */
@Entity(tableName = "DetailApartment")
@TypeConverters(
    AmenityListConverter::class,
    AddressConverter::class,
    UserConverter::class,
    ApartmentPicturesItemConverter::class,
    ApartmentProviderConverter::class,
    ApartmentProviderTypeConverter::class,
    ActionTypeConverter::class,
    MlsConverter::class,
    CompanyConverter::class,
    CompanyImageConverter::class,
    ApartmentListingStatusConverter::class)
/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable ones such as isFavorite, inProgress and apartmentPictures. Changing one of those in
 * place changes equality and hash, so an instance already held in a hashed collection, or already
 * compared elsewhere, can stop matching. The false default for inProgress applies only when this
 * constructor actually runs with that argument omitted. Because the primary key id is nullable and
 * has no default, every caller must pass it explicitly, even when it is null.
 */
data class DetailApartment(

    @field:ColumnInfo(name = "id")
    @PrimaryKey
    @field:SerializedName("id")
    val id: Long?,

    @field:ColumnInfo(name = "amenities")
    @field:SerializedName("amenities")
    var amenities: List<Amenity>? = null,

    @field:ColumnInfo(name = "description")
    @field:SerializedName("description")
    var description: String? = null,

    @field:ColumnInfo(name = "type")
    @field:SerializedName("type")
    var type: String? = null,

    @field:ColumnInfo(name = "space")
    @field:SerializedName("space")
    var space: Int? = null,

    @field:ColumnInfo(name = "deposit")
    @field:SerializedName("deposit")
    var deposit: Int? = null,

    @field:ColumnInfo(name = "price")
    @field:SerializedName("price")
    var price: Float? = null,

    @field:ColumnInfo(name = "cat")
    @field:SerializedName("cat")
    var cat: Boolean? = null,

    @field:ColumnInfo(name = "address")
    @field:SerializedName("address")
    var address: Address? = null,

    @field:ColumnInfo(name = "url")
    @field:SerializedName("url")
    val url: String? = null,

    @field:ColumnInfo(name = "bedrooms")
    @field:SerializedName("bedrooms")
    var bedrooms: Int? = null,

    @field:ColumnInfo(name = "baths")
    @field:SerializedName("baths")
    var baths: Float? = null,

    @field:ColumnInfo(name = "name")
    @field:SerializedName("name")
    var name: String? = null,

    @field:ColumnInfo(name = "available")
    @field:SerializedName("available")
    var available: Long? = null,

    @field:ColumnInfo(name = "user")
    @field:SerializedName("user")
    val user: User? = null,

    @field:ColumnInfo(name = "dog")
    @field:SerializedName("dog")
    var dog: Boolean? = null,

    @field:ColumnInfo(name = "active")
    @field:SerializedName("active")
    val active: Boolean? = null,

    @field:ColumnInfo(name = "deleted")
    @field:SerializedName("deleted")
    val deleted: Boolean? = null,

    @field:ColumnInfo(name = "rented")
    @field:SerializedName("rented")
    val rented: Boolean? = null,

    @field:ColumnInfo(name = "expired")
    @field:SerializedName("expired")
    val expired: Boolean? = null,

    @field:ColumnInfo(name = "currency")
    @field:SerializedName("currency")
    val currency: String? = null,

    @field:ColumnInfo(name = "depositPet")
    @field:SerializedName("depositPet")
    var depositPet: Int? = null,

    @field:ColumnInfo(name = "previousHighestDeposit")
    @field:SerializedName("previousHighestDeposit")
    val previousHighestDeposit: Int? = null,

    @field:ColumnInfo(name = "depositHighest")
    @field:SerializedName("depositHighest")
    val depositHighest: Int? = null,

    @field:ColumnInfo(name = "apartmentPictures")
    @field:SerializedName("apartmentPictures")
    var apartmentPictures: MutableList<ApartmentPicturesItem>? = null,

    @field:ColumnInfo(name = "priceHighest")
    @field:SerializedName("priceHighest")
    val priceHighest: Int? = null,

    @field:ColumnInfo(name = "previousHighestPrice")
    @field:SerializedName("previousHighestPrice")
    val previousHighestPrice: Int? = null,

    @field:ColumnInfo(name = "isFavorited")
    @field:SerializedName("isFavorited")
    var isFavorite: Boolean? = null,

    @field:ColumnInfo(name = "provider")
    @field:SerializedName("provider")
    var provider: ApartmentProvider? = null,

    @field:ColumnInfo(name = "providerType")
    @field:SerializedName("providerType")
    var providerType: ApartmentProviderType? = null,

    @field:ColumnInfo(name = "externalKey")
    @field:SerializedName("externalKey")
    val externalKey: String? = null,

    @field:ColumnInfo(name = "actionType")
    @field:SerializedName("actionType")
    val actionType: ActionType? = null,

    @field:ColumnInfo(name = "externalUrl")
    @field:SerializedName("externalUrl")
    val externalUrl: String? = null,

    @field:ColumnInfo(name = "mls")
    @field:SerializedName("mls")
    val mls: Mls? = null,

    @field:ColumnInfo(name = "listedAt")
    @field:SerializedName("listedAt")
    val listedAt: Long? = null,

    @field:ColumnInfo(name = "company")
    @field:SerializedName("company")
    val company: Company? = null,

    @field:ColumnInfo(name = "listingStatus")
    @field:SerializedName("listingStatus")
    val listingStatus: ApartmentListingStatus? = null,

    @field:ColumnInfo(name = "expireAt")
    @field:SerializedName("expireAt")
    val expireAt: Long? = null,

    @field:ColumnInfo(name = "inProgress")
    var inProgress: Boolean? = false

) : Property {
    // Only an explicit true in deleted disables clicking. Both null and false leave the item
    // clickable, so a listing whose JSON omits "deleted" stays clickable, while one with
    // "deleted": true does not.
    override val isClickable: Boolean get() = deleted != true

    // The type of this property is inferred from id, so it is a nullable Long. A listing built
    // with a null id reports a null modelId.
    override val modelId get() = id

    // Every DetailApartment reports the same view type, whatever its field values. Code that
    // selects a row layout by this number can therefore treat all instances alike.
    override val viewType: Int get() = 4
}
