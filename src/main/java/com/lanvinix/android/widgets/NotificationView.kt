/*
 * Text view used as a count badge: each text change is parsed as a number, and the view hides
 * unless the number is positive, using a narrow background for 1 to 9 and a wider one for 10 and
 * up.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanvinix.android.R

class NotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        visibility = View.GONE
        // Text set from XML was checked during the superclass constructor, before the GONE above,
        // so it is checked again.
        checkText(text.toString())
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // A null text becomes the string "null", which does not parse and so hides the badge.
        checkText(text.toString())
    }

    private fun checkText(text: String) {
        // Empty text leaves the visibility and size as they were.
        if (text.isNotEmpty()) {
            val number: Int? = text.toIntOrNull()
            var width = 0
            var height = 0
            // "0", "-3" and "abc" all hide the view, and the zero size still goes to
            // setWidthAndHeight.
            if (number == null || number <= 0) {
                visibility = View.GONE
            } else if (1 <= number && 9 >= number) {
                visibility = View.VISIBLE
                background = ContextCompat.getDrawable(context, R.drawable.ic_notification_badge_0_9)
                width = resources.getDimensionPixelOffset(R.dimen.notification_view_width)
                height = resources.getDimensionPixelOffset(R.dimen.notification_view_height)
            } else {
                visibility = View.VISIBLE
                background = ContextCompat.getDrawable(context, R.drawable.ic_notofication_badge_10_more)
                width = resources.getDimensionPixelOffset(R.dimen.notification_view_width_10_more)
                height = resources.getDimensionPixelOffset(R.dimen.notification_view_height)
            }
            setWidthAndHeight(width, height)
        }
    }

    private fun setWidthAndHeight(width: Int, height: Int) {
        val params: ViewGroup.LayoutParams? = layoutParams
        params?.let {
            it.width = width
            it.height = height
        }
    }
}
