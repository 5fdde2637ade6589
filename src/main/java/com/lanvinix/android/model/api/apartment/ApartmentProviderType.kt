/*
 * One-value enum: Gson reads "mls" as MLS and any other string as null.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

enum class ApartmentProviderType {
    @SerializedName("mls")
    MLS
}
