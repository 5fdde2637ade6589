/*
 * Image button that shows a location icon for its current LocationState and sends each click to
 * one of two optional callbacks chosen by that state. The state is set from a permission check
 * once, at construction, and after that only through setState, which also swaps the icon.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.os.Build
import android.support.v7.widget.AppCompatImageButton
import android.util.AttributeSet
import android.util.TypedValue

import com.lanvinix.android.R
import com.lanvinix.android.extention.isLocationGranted
import com.lanvinix.android.screens.search.LocationState

class LocationButton : AppCompatImageButton {
    private lateinit var state: LocationState
    var onActiveClick: (() -> Unit)? = null
    var onNoPermissionClick: (() -> Unit)? = null

    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    init {
        background = context.getDrawable(R.drawable.button_background_white_square)
        // View.setForeground is only available from API 23, so older devices get no borderless
        // ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            foreground = context.getDrawable(outValue.resourceId)
        }
        setState(if (context.isLocationGranted()) LocationState.ACTIVE else LocationState.NO_PERMISSION)

        setOnClickListener {
            // States other than NO_PERMISSION and ACTIVE swallow the click, and a null callback
            // does the same.
            when (state) {
                LocationState.NO_PERMISSION -> onNoPermissionClick?.invoke()
                LocationState.ACTIVE -> onActiveClick?.invoke()
                else -> {
                }
            }
        }
    }

    fun setState(state: LocationState) {
        this.state = state
        setImageDrawable(context.getDrawable(this.state.drawableRes))
    }
}
