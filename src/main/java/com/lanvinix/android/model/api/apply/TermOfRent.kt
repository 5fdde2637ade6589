/*
 * Lists the rent terms a user can choose, each pairing a display string resource with the value
 * sent to the API, and exposes both through LabeledEditTextSource.
 */
package com.lanvinix.android.model.api.apply

import android.content.Context
import android.support.annotation.StringRes

import com.lanvinix.android.R
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource

enum class TermOfRent(@StringRes private val textResource: Int, private val apiValue: String) :
    LabeledEditTextSource {
    /**
     * The API value counts months: HALF_YEAR sends "6" and THREE_YEAR sends "36".
     */
    HALF_YEAR(R.string.apply_term_of_rent_half ,"6"),
    ONE_YEAR(R.string.apply_term_of_rent_one ,"12"),
    ONE_AND_HALF_YEAR(R.string.apply_term_of_rent_one_and_half ,"18"),
    TWO_YEARS(R.string.apply_term_of_rent_two, "24"),
    THREE_YEAR(R.string.apply_term_of_rent_three, "36");

    /**
     * Resolves the label through the given Context, so it follows that context's resources.
     */
    override fun getTitle(context: Context): String {
        return context.getString(textResource)
    }

    /**
     * Returns the value as a string, not a number.
     */
    override fun getApi(): String {
        return apiValue
    }
}
