/*
 * Adapts LabeledEditTextSource choices for a spinner: ArrayAdapter inflates and recycles the row
 * views, and both view overrides then replace the text it set with each source's title.
 */
package com.lanvinix.android.widgets.labeled

import android.content.Context
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lanvinix.android.R

/**
 * Shows each source by its title; getItem gives back the source itself, so callers read its api
 * value.
 */
class LabeledEditTextSpinnerAdapter(context: Context, sources: List<LabeledEditTextSource>,
                                    @LayoutRes viewRes: Int = R.layout.view_label_edit_spinner)
    : ArrayAdapter<LabeledEditTextSource>(context, viewRes, sources) {

    init {
        // Rows of the open list use this layout, while the closed spinner keeps viewRes.
        setDropDownViewResource(R.layout.view_label_edit_spinner_choise)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast holds because ArrayAdapter, given no text view id, needs the layout's root to
        // be a TextView; the toString() text it sets is overwritten next.
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getItem(position)?.getTitle(context)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Same binding as getView, so the open list and the closed spinner show the same title.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = getItem(position)?.getTitle(context)
        return view
    }
}
