/*
 * Holds the per-field validation errors returned when creating an apartment. Gson parses them from
 * JSON, and Room stores them as a row in the CreateApartmentErrors table. Each ErrorHolder becomes
 * one column value through ErrorHolderConverter, so the same object serves as both the network
 * model and the database row.
 */
package com.lanvinix.android.model.api.error

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.data.local.db.converter.ErrorHolderConverter
import com.lanvinix.android.model.api.support.ErrorHolder

/**
 * Every property is nullable, so any key the JSON omits stays null. apartmentId has no
 * SerializedName, so Gson matches it by its property name; it is also the primary key that rows
 * are stored under.
 */
@Entity(tableName = "CreateApartmentErrors")
@TypeConverters(ErrorHolderConverter::class)
data class CreateApartmentErrors(
    @PrimaryKey var apartmentId:Long?,
    @SerializedName("name") @ColumnInfo(name = "name") var name: ErrorHolder?,
    @SerializedName("bedrooms") @ColumnInfo(name = "bedrooms") var bedrooms: ErrorHolder?,
    @SerializedName("baths") @ColumnInfo(name = "baths") var baths: ErrorHolder?,
    @SerializedName("type") @ColumnInfo(name = "type") var type: ErrorHolder?,
    @SerializedName("space") @ColumnInfo(name = "space") var space: ErrorHolder?,
    @SerializedName("price") @ColumnInfo(name = "price") var price: ErrorHolder?,
    @SerializedName("deposit") @ColumnInfo(name = "deposit") var deposit: ErrorHolder?,
    @SerializedName("depositPet") @ColumnInfo(name = "depositPet") var depositPet: ErrorHolder?,
    @SerializedName("description") @ColumnInfo(name = "description") var description: ErrorHolder?,
    @SerializedName("available") @ColumnInfo(name = "available") var available: ErrorHolder?,
    @SerializedName("cat") @ColumnInfo(name = "cat") var cat: ErrorHolder?,
    @SerializedName("dog") @ColumnInfo(name = "dog") var dog: ErrorHolder?,
    @SerializedName("amenities") @ColumnInfo(name = "amenities") var amenities: ErrorHolder?,
    @SerializedName("apartmentPictures") @ColumnInfo(name = "apartmentPictures") var apartmentPictures: ErrorHolder?
)
