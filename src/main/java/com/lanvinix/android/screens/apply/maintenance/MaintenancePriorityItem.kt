/*
 * Lists the three maintenance priorities. Each has a title and a description string resource, plus
 * the number the fragment sends with a request. getTitleSpan joins the title and description into
 * one styled label, which MaintenanceSpinnerAdapter shows in its rows.
 */
package com.lanvinix.android.screens.apply.maintenance

import android.content.Context
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import com.lanvinix.android.R

/**
 * Declaration order (HIGH, MEDIUM, LOW) is the order the spinner shows; value is the number sent
 * with a request.
 */
enum class MaintenancePriorityItem(@StringRes private val title: Int, @StringRes private val description: Int, val value: Int) {
	HIGH(R.string.apply_detail_maintenance_priority_high, R.string.apply_detail_maintenance_priority_high_description, 3),
	MEDIUM(R.string.apply_detail_maintenance_priority_medium, R.string.apply_detail_maintenance_priority_medium_description, 2),
	LOW(R.string.apply_detail_maintenance_priority_low, R.string.apply_detail_maintenance_priority_low_description, 1);

	// The description after the title is shown smaller and in grey.
	fun getTitleSpan(context: Context): SpannableString {
		val title = context.getString(title)
		val description = context.getString(description)
		// The span starts at the space after the title. For a 4-character title and a 6-character
		// description, the text has 11 characters and both spans cover the range 4 to 11, which is
		// the space plus the description.
		return SpannableString("$title $description").also {
			it.setSpan(RelativeSizeSpan(0.8f), title.length, title.length + description.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			it.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_text)), title.length, title.length + description.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}

	}
}
