/*
 * Lists the apartment amenities the app knows about. Each constant ties a Gson name to a label
 * string, an icon for apartment details and an icon for search filters. Every constant also
 * implements Filter<String>: it supplies its API string as apiValue and its label as titleRes.
 * This lets the same enum be offered as a selectable search filter. The applied flag lives on the
 * constant itself. Because each enum constant is a single shared instance, that flag is shared
 * across the whole process.
 */
package com.lanvinix.android.model.api.apartment

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.R
import com.lanvinix.android.screens.search.filter.Filter

@Suppress("unused")
enum class Amenity(
    @StringRes val text: Int,
    @DrawableRes val apartmentImage: Int,
    @DrawableRes val filterImage: Int,
    override val apiValue: String?
) : Filter<String> {
    /**
     * Each SerializedName value equals the apiValue passed below, so one string serves both for
     * JSON parsing and as the filter's API value.
     */
    @SerializedName("washerUnit")
    WASHER(
        R.string.amenity_washer,
        R.drawable.ic_amenity_washer,
        R.drawable.ic_filter_washer,
        "washerUnit"
    ),
    @SerializedName("pool")
    POOL(
        R.string.amenity_pool,
        R.drawable.ic_amenity_pool,
        R.drawable.ic_filter_pool,
        "pool"
    ),
    @SerializedName("gym")
    GYM(
        R.string.amenity_gym,
        R.drawable.ic_amenity_gym,
        R.drawable.ic_filter_gym,
        "gym"
    ),
    @SerializedName("elevator")
    ELEVATOR(
        R.string.amenity_elevator,
        R.drawable.ic_amenity_elevator,
        R.drawable.ic_filter_elevator,
        "elevator"
    ),
    @SerializedName("parking")
    PARKING(
        R.string.amenity_parking,
        R.drawable.ic_amenity_parking,
        R.drawable.ic_filter_parking,
        "parking"
    ),
    @SerializedName("fireplace")
    FIREPLACE(
        R.string.amenity_fireplace,
        R.drawable.ic_amenity_fireplace,
        R.drawable.ic_filter_fireplace,
        "fireplace"
    ),
    @SerializedName("airConditioning")
    CONDITIONING(
        R.string.amenity_conditioning,
        R.drawable.ic_amenity_conditioning,
        R.drawable.ic_filter_air_conditioning,
        "airConditioning"
    ),
    @SerializedName("doorman")
    DOORMAN(
        R.string.amenity_doorman,
        R.drawable.ic_amenity_doorman,
        R.drawable.ic_filter_doorman,
        "doorman"
    ),
    @SerializedName("dishwasher")
    DISHWASHER(
        R.string.amenity_dishwasher,
        R.drawable.ic_amenity_dishwasher,
        R.drawable.ic_filter_dishwasher,
        "dishwasher"
    ),
    @SerializedName("roofDeck")
    DECK(
        R.string.amenity_deck,
        R.drawable.ic_amenity_deck,
        R.drawable.ic_filter_student,
        "roofDeck"
    ),
    @SerializedName("storage")
    STORAGE(
        R.string.amenity_storage,
        R.drawable.ic_amenity_storage,
        R.drawable.ic_filter_storage,
        "storage"
    ),
    /**
     * The JSON name is "wheelchairAccessible", while the constant is just WHEELCHAIR; the enum is
     * matched by the annotated string, not the constant name.
     */
    @SerializedName("wheelchairAccessible")
    WHEELCHAIR(
        R.string.amenity_wheelchair,
        R.drawable.ic_amenity_wheelchair,
        R.drawable.ic_filter_wheelchair,
        "wheelchairAccessible"
    ),
    @SerializedName("hardwoodFloors")
    HARDWOOD(
        R.string.amenity_hardwood,
        R.drawable.ic_amenity_hardwood,
        R.drawable.ic_filter_hardwood_floors,
        "hardwoodFloors"
    ),

    @SerializedName("garden")
    GARDEN(
        R.string.amenity_garden,
        R.drawable.ic_amenity_garden,
        R.drawable.ic_filter_garden,
        "garden"
    ),
    @SerializedName("balcony")
    BALCONY(
        R.string.amenity_balcony,
        R.drawable.ic_amenity_balcony,
        R.drawable.ic_filter_balcony,
        "balcony"
    ),
    @SerializedName("furnished")
    FURNISHED(
        R.string.amenity_furnished,
        R.drawable.ic_amenity_furnished,
        R.drawable.ic_filter_furnished,
        "furnished"
    ),
    /**
     * VIEW is parsed from and reports the API value "beachView".
     */
    @SerializedName("beachView")
    VIEW(
        R.string.amenity_view,
        R.drawable.ic_amenity_view,
        R.drawable.ic_filter_view,
        "beachView"
    ),
    @SerializedName("studentFriendly")
    STUDENT(
        R.string.amenity_student,
        R.drawable.ic_amenity_student,
        R.drawable.ic_filter_student,
        "studentFriendly"
    ),
    @SerializedName("highRise")
    RISE(
        R.string.amenity_rise,
        R.drawable.ic_amenity_rise,
        R.drawable.ic_filter_high,
        "highRise"
    ),
    /**
     * The semicolon ends the constant list so the members that follow belong to the enum body.
     */
    @SerializedName("utilitiesIncluded")
    UTILITIES(
        R.string.amenity_utilities,
        R.drawable.ic_amenity_utilities,
        R.drawable.ic_filter_utilities,
        "utilitiesIncluded"
    );

    /**
     * Starts false for every constant. Because it is a var on a shared enum instance, a change
     * made in one place is seen everywhere until it is reset.
     */
    override var isApplied: Boolean = false

    /**
     * The filter title reuses the label resource that the amenity shows on apartment details.
     */
    override val titleRes: Int
        get() = text
}
