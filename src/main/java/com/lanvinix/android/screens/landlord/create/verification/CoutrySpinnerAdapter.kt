/*
 * Adapts a country list for a spinner and shows each country's name, not toString output, in both
 * the closed view and the drop-down, each of which uses its own layout.
 */
package com.lanvinix.android.screens.landlord.create.verification

import android.content.Context
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.model.api.general.Country

class CoutrySpinnerAdapter(context: Context, source: List<Country>, @LayoutRes viewRes: Int = R.layout.view_label_edit_spinner)
    : ArrayAdapter<Country>(context, viewRes, source) {

    init {
        setDropDownViewResource(R.layout.view_label_edit_spinner_choise)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Both layouts must have a TextView as their root, or this cast throws.
        val view = super.getView(position, convertView, parent) as TextView
        val item = getItem(position)

        // A null item sets null text, which the TextView shows as empty.
        view.text = item?.name

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        val item = getItem(position)

        view.text = item?.name

        return view
    }
}
