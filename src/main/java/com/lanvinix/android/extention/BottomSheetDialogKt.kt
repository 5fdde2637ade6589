/*
 * Fills a bottom sheet dialog with one text row per item and shows it; tapping a row runs that
 * item's optional action, then cancels the dialog.
 */
package com.lanvinix.android.extention

import android.annotation.SuppressLint
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.model.api.support.BottomSheetDialogItem

@SuppressLint("InflateParams")
fun BottomSheetDialog.show(vararg items: BottomSheetDialogItem) {
    val layoutInflater = LayoutInflater.from(context)
    // Inflated without a parent because it becomes the dialog's content; rows get it only for
    // layout params.
    val container =
        layoutInflater.inflate(R.layout.view_bottom_sheet_layout, null) as ViewGroup
    items.forEach {
        val item =
            layoutInflater.inflate(R.layout.view_bottom_sheet_item, container, false) as TextView
        item.text = it.title
        item.setOnClickListener { _ ->
            it.action?.run()
            cancel()
        }
        container.addView(item)
    }
    setContentView(container)
    show()
}
