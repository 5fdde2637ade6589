/*
 * Holds an apartment address parsed by Gson from the API's field names and builds display text
 * from it. toFullText uses the short address when one is present; otherwise it joins house number,
 * street, city and state abbreviation with commas. Either path can add the unit label from
 * getUnitText, and getTextWithoutUnit is the same call with the unit turned off.
 */
package com.lanvinix.android.model.api.apartment

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe

import java.util.ArrayList

data class Address(
    @SerializedName("city") val city: String? = null,
    @SerializedName("houseNumber") val houseNumber: String? = null,
    @SerializedName("shortAddress") var shortAddress: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("state") val state: State? = null,
    @SerializedName("apartmentNumber") var apartmentNumber: String? = null,
    @SerializedName("latitude") var latitude: String? =null,
    @SerializedName("longitude") var longitude: String? =null,
    @SerializedName("place") var place: Place? =null
) {
    fun toFullText(context: Context, withUnit: Boolean = true): String {
        // A non-empty short address wins outright, so the separate parts are never used in that
        // case.
        if (shortAddress != null && shortAddress!!.isNotEmpty()) {
            if (withUnit) {
                return "$shortAddress ${getUnitText(context)}"
            } else {
                return shortAddress!!.safe()
            }
        }
        // Fall back to joining the non-blank address parts
        val separated = ArrayList<String>()
        // Null or blank parts are skipped; for example street "Main St", city "Boston" and no
        // house number give "Main St, Boston".
        if (houseNumber.isNullOrBlank().not())
            separated.add(houseNumber!!)
        if (street.isNullOrBlank().not())
            separated.add(street!!)
        if (city.isNullOrBlank().not())
            separated.add(city!!)
        if (state?.abbreviation.isNullOrBlank().not())
            separated.add(state?.abbreviation!!)
        // The unit becomes its own comma-separated segment, and only when a unit number is
        // present.
        if (apartmentNumber.safe().isNotBlank() && withUnit) {
            separated.add(getUnitText(context))
        }
        return  separated.joinToString(", ")
    }

    /**
     * A blank unit number gives an empty label; otherwise the number is formatted into the
     * apartment_detail_unit string resource.
     */
    fun getUnitText(context: Context): String {
        if (apartmentNumber.safe().isBlank()) {
            return ""
        }
        return context.getString(R.string.apartment_detail_unit, apartmentNumber)
    }


    fun getTextWithoutUnit(context: Context): String? = toFullText(context, false)
}
