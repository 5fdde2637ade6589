/*
 * Provider kinds, which Gson reads from lowercase JSON strings.
 */
package com.lanvinix.android.model.api.profile

import com.google.gson.annotations.SerializedName

enum class ProfileProviderType {
    /**
     * Gson reads any other string as null.
     */
    @SerializedName("facebook")
    FACEBOOK
}
