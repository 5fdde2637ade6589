/*
 * Chip for any position between first and last, with the middle backgrounds and a divider on both
 * sides.
 */
package com.lanvinix.android.widgets.filter

import android.content.Context
import android.support.v4.content.ContextCompat
import com.lanvinix.android.R

class MiddleFilterItem<T>(context: Context) : BaseFilterItem<T>(context) {
    
    override val appliedBackground: Int
        get() = R.drawable.ic_filter_background_middle_applied
    
    override val defaultBackground: Int
        get() = R.drawable.ic_filter_background_middle_default
    
    init {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_filter_divider)
        drawable?.let {
            it.setBounds(0, 0, 1, it.intrinsicHeight)
            // The same Drawable instance, bounded to 1 px wide, is placed on both the left and the
            // right.
            setCompoundDrawables(it, null, it, null)
        }
    }
}
