/*
 * Bathroom-count filter options sent to the API as integers, with FIVE_PLUS sending 5. isApplied
 * lives on each enum constant, so the flag is shared by every user.
 */
package com.lanvinix.android.screens.search.filter

import android.support.annotation.StringRes

import com.lanvinix.android.R

enum class Bath(override val apiValue: Int?, @StringRes override val titleRes: Int) : Filter<Int> {
    ONE(1, R.string.one),
    TWO(2, R.string.two),
    THREE(3, R.string.three),
    FOUR(4, R.string.four),
    FIVE_PLUS(5, R.string.five_plus);

    override var isApplied: Boolean = false
}
