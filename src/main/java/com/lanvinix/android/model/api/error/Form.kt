/*
 * Form section whose children hold per-field errors of type T.
 */
package com.lanvinix.android.model.api.error

import com.google.gson.annotations.SerializedName

data class Form<out T>(
    @SerializedName("children") val children: T?
)
