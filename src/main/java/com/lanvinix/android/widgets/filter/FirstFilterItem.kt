/*
 * Chip for the start of a filter row, with the first-position backgrounds and a divider on its
 * right edge.
 */
package com.lanvinix.android.widgets.filter

import android.content.Context
import android.support.v4.content.ContextCompat
import com.lanvinix.android.R

class FirstFilterItem<T>(context: Context) : BaseFilterItem<T>(context) {

    override val appliedBackground: Int
        get() = R.drawable.ic_filter_background_first_applied

    override val defaultBackground: Int
        get() = R.drawable.ic_filter_background_first_default

    init {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_filter_divider)
        drawable?.let {
            // setCompoundDrawables needs bounds set; the divider is 1 px wide at its natural
            // height.
            it.setBounds(0, 0, 1, it.intrinsicHeight)
            setCompoundDrawables(null, null, it, null)
        }
    }
}
