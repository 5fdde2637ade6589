/*
 * An EditText whose selection cannot start before a set barrier index while the selection spans
 * that index. onSelectionChanged moves the start of such a selection to the barrier, and
 * setSelectionBarrier sets the index, which starts at 0.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class BarrierSelectionEditText : EditText {

    private var selectionBarrier = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, android.R.attr.editTextStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle, 0
    )

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // A selection lying wholly after the barrier, or ending before it, passes through
        // unchanged; e.g. with barrier 3, a selection of 1..5 becomes 3..5.
        if (selStart > selectionBarrier || selEnd < selectionBarrier) {
            super.onSelectionChanged(selStart, selEnd)
        } else {
            setSelection(selectionBarrier, selEnd)
        }
    }

    fun setSelectionBarrier(value: Int){
        selectionBarrier = value
    }
}
