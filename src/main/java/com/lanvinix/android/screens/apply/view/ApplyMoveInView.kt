/*
 * Opens a date picker when the move-in date field or its inner edit text is tapped, starting at
 * the currently stored move-in date. The picker helper and the view model both come from the data
 * binding on this layout, read at tap time.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View

import com.lanvinix.android.R
import com.lanvinix.android.databinding.ViewApplyMoveInBinding
import com.lanvinix.android.extention.toTimeStamp
import com.lanvinix.android.widgets.BarrierSelectionEditText

class ApplyMoveInView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val moveInDate: View
        get() = findViewById(R.id.moveInDate)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Taps on the inner edit text are handled by that view and do not reach the container's
        // listener, so it gets its own listener as well.
        moveInDate
                .findViewById<BarrierSelectionEditText>(R.id.editText)
                .setOnClickListener {
                    showDatePicker()
                }
        moveInDate.setOnClickListener {
            showDatePicker()
        }
    }

    private fun showDatePicker() {
        // With no binding or no helper the tap does nothing. If no move-in date is stored, null is
        // passed to the picker.
        val binding = DataBindingUtil.getBinding<ViewApplyMoveInBinding>(this)
        binding?.datePickerHelper?.callDatePicker(
                binding.viewModel?.moveInDate?.value?.toTimeStamp()
        )
    }
}
