/*
 * Income sources offered as choices in a labeled edit text, each pairing a localized title
 * resource with the lowercase string that getApi returns.
 */
package com.lanvinix.android.model.api.apply

import android.content.Context
import android.support.annotation.StringRes
import com.lanvinix.android.R
import com.lanvinix.android.widgets.labeled.LabeledEditTextSource

enum class SourceOfIncome(
    @StringRes private val textResource: Int,
    private val apiValue: String
) : LabeledEditTextSource {
    LOANS(R.string.apply_source_of_income_loans, "loans"),
    SAVINGS(R.string.apply_source_of_income_savings, "savings"),
    PARENTS(R.string.apply_source_of_income_parents, "parents"),
    OTHER(R.string.apply_source_of_income_other, "other");

    /**
     * The title is resolved against the context passed in, so it follows that context's locale.
     */
    override fun getTitle(context: Context): String =
        context.getString(textResource)
    override fun getApi(): String = apiValue
}
