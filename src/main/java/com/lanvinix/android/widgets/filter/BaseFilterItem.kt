/*
 * Base toggle chip for one Filter: a click negates the applied flag, writes it to the bound filter
 * and restyles the view, with subclasses supplying the applied and default backgrounds. bind
 * attaches a filter and adopts its state and title.
 */
package com.lanvinix.android.widgets.filter

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v4.widget.TextViewCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.Gravity
import com.lanvinix.android.R
import com.lanvinix.android.screens.search.filter.Filter

abstract class BaseFilterItem<T> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var isApplied: Boolean = false
    private var filter: Filter<T>? = null

    @get:DrawableRes
    abstract val appliedBackground: Int
    @get:DrawableRes
    abstract val defaultBackground: Int

    init {
        gravity = Gravity.CENTER
        setOnClickListener {
            val isApplied = !this.isApplied
            filter?.isApplied = isApplied
            setApplied(isApplied)
        }
    }

    /**
     * Not called from init, so no background or text style is set until bind or the first click.
     */
    private fun setApplied(value: Boolean) {
        isApplied = value
        setBackgroundResource(if (value) appliedBackground else defaultBackground)
        TextViewCompat.setTextAppearance(
                this,
                if (value) R.style.Text_Black_Medium
                else R.style.BoldText_White_Medium
        )
    }

    fun bind(filter: Filter<T>) {
        this.filter = filter
        setApplied(filter.isApplied)
        // titleRes is used as a string resource id.
        setText(filter.titleRes)
    }

}
