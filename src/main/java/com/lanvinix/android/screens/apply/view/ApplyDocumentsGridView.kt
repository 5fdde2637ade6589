/*
 * A GridLayout that gives each child an equal share of its width and can pad the last row with
 * spacer cells. Callers strip trailing spacers, add or remove cells, then add spacers again.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.support.v7.widget.GridLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Space

import com.lanvinix.android.R

open class ApplyDocumentsGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    private val layoutInflater = LayoutInflater.from(context)

    fun removeLastSpaces() {
        // On an empty grid getChildAt(-1) returns null, which is not a Space, so the recursion
        // stops. Otherwise every trailing Space is removed, one call per spacer.
        val lastChild = getChildAt(childCount - 1)
        if (lastChild is Space) {
            removeView(lastChild)
            removeLastSpaces()
        }
    }

    // Fills the rest of the last row with empty space cells
    fun addSpaces() {
        val columns = columnCount
        // With 3 columns and 4 children, mod is 1, so 2 spacers are added. With 6 children, mod is
        // 0 and none are added.
        val mod = childCount % columns
        val spaces = if (mod == 0) 0 else columns - mod
        for (id in 1..spaces) {
            addViewWithParams(layoutInflater.inflate(
                    R.layout.view_apply_document_grid_space,
                    this,
                    false
            ))
        }
    }

    fun addViewWithParams(view: View, index: Int = -1) {
        // This is integer division, so a width of 1000 over 3 columns gives 333. The view must
        // already have layout params, for example from being inflated with a parent.
        val w = width / columnCount
        view.layoutParams.width = w
        addView(view, index)
    }
}
