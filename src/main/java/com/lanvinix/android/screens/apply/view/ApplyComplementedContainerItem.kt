/*
 * Saves and restores the text of the LabeledEditText children of this layout, one Bundle entry per
 * field, keyed by the child's position. Restoring only lands in the right fields if the children
 * sit in the same order as when the state was saved.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout

import com.lanvinix.android.widgets.labeled.LabeledEditText

class ApplyComplementedContainerItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ApplyRestorableStateView {

    /**
     * Only LabeledEditText children are written; other children are skipped, so the index suffixes
     * can have gaps, such as 0 and 2.
     */
    override fun getSavedState(): Bundle {
            val state = Bundle()
            val childCount = childCount
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is LabeledEditText) {
                    // Example: a field at child index 3 is stored under INPUT_FIELD_KEY_3.
                    state.putString("$INPUT_FIELD_KEY$i", view.value)
                }
            }
            return state
        }

    override fun restoreState(bundle: Bundle) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v is LabeledEditText) {
                // If no entry was saved for this index, getString gives null and that null is
                // passed on to the field.
                val text = bundle.getString("$INPUT_FIELD_KEY$i")
                v.setEditTextValue(text)
            }
        }
    }

    companion object {
        const val INPUT_FIELD_KEY = "INPUT_FIELD_KEY_"
    }
}
