/*
 * Builds a row of toggle chips from a list of filters, picking a first, middle or last chip by
 * position and giving each an equal weighted share. bind rebuilds the row each time; the
 * constructors differ only in what they pass to LinearLayout.
 */
package com.lanvinix.android.widgets.filter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lanvinix.android.screens.search.filter.Filter

abstract class FilterLayout<T> : LinearLayout {

    /**
     * One LayoutParams instance, weight 1 and MATCH_PARENT both ways, shared by every child added
     * in bind.
     */
    private val itemLayoutParams: LinearLayout.LayoutParams

    constructor(context: Context?) : super(context) {
        val lp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        lp.weight = 1.0f
        itemLayoutParams = lp
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val lp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        lp.weight = 1.0f
        itemLayoutParams = lp
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val lp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        lp.weight = 1.0f
        itemLayoutParams = lp
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        val lp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        lp.weight = 1.0f
        itemLayoutParams = lp
    }

    fun bind(filters: List<Filter<T>>) {
        // Clearing first makes repeated binds replace the chips; an empty list leaves the layout
        // empty.
        removeAllViews()
        filters.forEachIndexed { index, filter ->
            val view: BaseFilterItem<T> = when {
                index == 0 -> FirstFilterItem(context)
                index == filters.lastIndex -> LastFilterItem(context)
                else -> MiddleFilterItem(context)
            }
            view.layoutParams = itemLayoutParams
            view.bind(filter)
            addView(view)
        }
    }

}
