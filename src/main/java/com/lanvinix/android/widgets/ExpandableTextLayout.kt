/*
 * A collapsed text block with an arrow and a gradient, inflated from a layout. Tapping the arrow
 * expands it by lifting the text's line limit, making both the text and this layout wrap their
 * content, and hiding the arrow and gradient. It then notifies the listener set through
 * setOnExpandedListener.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lanvinix.android.R

class ExpandableTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var listener: OnExpandedListener? = null

    init {
        init()
    }

    private fun init() {
        FrameLayout.inflate(context, R.layout.view_expandable_layout, this)

        findViewById<ImageView>(R.id.arrow).setOnClickListener {
            findViewById<TextView>(R.id.text).maxLines = Int.MAX_VALUE
            // Both the text view and this layout are set to wrap content and relaid out, so
            // neither keeps an earlier fixed height.
            findViewById<TextView>(R.id.text).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<TextView>(R.id.text).requestLayout()
            // The arrow hides itself after the first tap, so expansion happens only once.
            it.visibility= View.GONE
            findViewById<View>(R.id.gradient).visibility = View.GONE
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
            // Called after the layout request; if no listener was set, nothing is notified.
            listener?.onExpanded()
        }
    }

    fun setText(textValue: String) {
        findViewById<TextView>(R.id.text).text=textValue
    }

    fun setOnExpandedListener(listener: OnExpandedListener) {
        this.listener = listener
    }

    interface OnExpandedListener {
        fun onExpanded()
    }

}
