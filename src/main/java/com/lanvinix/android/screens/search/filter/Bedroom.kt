/*
 * Bedroom-count filter options sent to the API as integers, with STUDIO sending 0 and FOUR_PLUS
 * sending 4. isApplied is stored on each shared enum constant.
 */
package com.lanvinix.android.screens.search.filter

import android.support.annotation.StringRes

import com.lanvinix.android.R

enum class Bedroom(override val apiValue: Int?, @StringRes override val titleRes: Int) : Filter<Int> {

    STUDIO(0, R.string.studio),
    ONE(1, R.string.one),
    TWO(2, R.string.two),
    THREE(3, R.string.three),
    FOUR_PLUS(4, R.string.four_plus);

    override var isApplied = false
}
