/*
 * Shows an apartment type as a toggle chip: a click flips its applied state, writes it back into
 * the bound ApartmentType and swaps background and text style to match. Until bind runs, clicks
 * only restyle the view.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.support.v4.widget.TextViewCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.Gravity
import com.lanvinix.android.R
import com.lanvinix.android.screens.apartment.ApartmentType

class TypeTextView : AppCompatTextView {

    /**
     * Mirrors the value last passed to setApplied; the click handler negates it to get the next
     * state.
     */
    private var isApplied: Boolean = false
    private var apartmentType: ApartmentType? = null

    constructor(context: Context?) : super(context) {
        gravity = Gravity.CENTER
        setOnClickListener {
            val isApplied = !this.isApplied
            apartmentType?.isApplied = isApplied
            setApplied(isApplied)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER
        setOnClickListener {
            val isApplied = !this.isApplied
            apartmentType?.isApplied = isApplied
            setApplied(isApplied)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER
        setOnClickListener {
            val isApplied = !this.isApplied
            apartmentType?.isApplied = isApplied
            setApplied(isApplied)
        }
    }

    /**
     * Changes state and look together: true selects the applied ripple with Text_Black_Medium,
     * false the default ripple with BoldText_White_Medium.
     */
    private fun setApplied(value: Boolean) {
        isApplied = value
        setBackgroundResource(
                if (value) R.drawable.ic_filter_button_background_applied_ripple
                else R.drawable.ic_filter_button_background_default_ripple
        )
        TextViewCompat.setTextAppearance(
                this,
                if (value) R.style.Text_Black_Medium
                else R.style.BoldText_White_Medium
        )
    }

    /**
     * Keeps the type so later clicks update it in place, and adopts its isApplied instead of the
     * view's previous state.
     */
    fun bind(apartmentType: ApartmentType) {
        this.apartmentType = apartmentType
        setApplied(apartmentType.isApplied)
        setText(context.getString(apartmentType.displayNameRes))
    }

}
