/*
 * Feeds MaintenancePriorityItem values to the priority spinner. It uses one layout for the closed
 * spinner and another for dropdown rows, and sets each row's text to the item's styled title span.
 */
package com.lanvinix.android.screens.apply.maintenance

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.lanvinix.android.R

class MaintenanceSpinnerAdapter(context: Context, source: List<MaintenancePriorityItem>) : ArrayAdapter<MaintenancePriorityItem>(context, R.layout.view_label_edit_spinner, source) {
	init {
		// Both layouts must have a TextView as their root, because the default ArrayAdapter
		// binding and the casts below depend on it.
		setDropDownViewResource(R.layout.view_label_edit_spinner_choise)
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		return (super.getView(position, convertView, parent) as TextView).also {
			// The span replaces the item's toString text; a null item leaves the text null.
			it.text = getItem(position)?.getTitleSpan(context)
		}
	}

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		return (super.getDropDownView(position, convertView, parent) as TextView).also {
			it.text = getItem(position)?.getTitleSpan(context)
		}
	}
}
