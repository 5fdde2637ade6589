/*
 * Pet kinds offered as choices in a labeled edit text, each with a localized title and a string
 * sent to the API.
 */
package com.lanvinix.android.model.api.apply

import android.content.Context
import android.support.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.lanvinix.android.R
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource

enum class PetType(
    @StringRes private val textRes: Int,
    private val apiValue:  String
) : LabeledEditTextSource {
    @SerializedName("dog") DOG(R.string.pet_type_dog, "dog"),
    @SerializedName("cat") CAT(R.string.pet_type_cat, "cat"),
    @SerializedName("other") OTHER(R.string.pet_type_other, "other");

    override fun getTitle(context: Context): String = context.getString(textRes)
    override fun getApi(): String = apiValue
}
