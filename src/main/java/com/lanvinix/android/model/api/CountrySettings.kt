/*
 * Holds a country's currency, length unit and weight type, read from JSON by Gson field names and
 * passed between Android components as a Parcelable.
 */
package com.lanvinix.android.model.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CountrySettings (
        @SerializedName("currency") val currency: String?,
        @SerializedName("lengthUnit") val lengthUnit: String?,
        @SerializedName("weightType") val weightType: WeightType?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as WeightType?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(lengthUnit)
        // WeightType is an enum and so Serializable; a null weight type is written and read back
        // as null.
        parcel.writeSerializable(weightType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this creator through the static CREATOR field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CountrySettings> {
        override fun createFromParcel(parcel: Parcel): CountrySettings {
            return CountrySettings(parcel)
        }

        override fun newArray(size: Int): Array<CountrySettings?> {
            return arrayOfNulls(size)
        }
    }
}
