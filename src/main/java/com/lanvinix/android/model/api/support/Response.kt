package com.lanvinix.android.model.api.support

import com.google.gson.annotations.SerializedName

/**
 * T is covariant (out), so Response<Sub> can be used as Response<Super>.
 */
data class Response<out T>(

    @SerializedName("body")
    val body: T,

    @SerializedName("error")
    val error: Error?
)

// most of data we receive are encapsulated in 'body' - this way we get both body and error in same class instance
// but still check error code to make sure that everything went OK
