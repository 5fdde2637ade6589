/*
 * Gson model that holds a provider's logo, which may be absent.
 */
package com.lanvinix.android.model.api.apartment

import com.google.gson.annotations.SerializedName

data class ApartmentProviderInfo(
    @SerializedName("logo")
    val logo: ProviderLogo?
)
