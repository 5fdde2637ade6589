/*
 * Overlays an indeterminate ProgressBar on a centered label inside a FrameLayout, so a button can
 * swap its text for a spinner while busy. init applies the XML attributes through the same public
 * setters callers use later. showProgress hides the label and turns off clicks in one step, so the
 * view is not clickable while the spinner shows.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v4.widget.TextViewCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.lanvinix.android.R

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)
    private val progressBar = ProgressBar(context)

    init {
        addView(textView)
        addView(progressBar)
        // Starts hidden; with no XML attributes it stays hidden until showProgress(true).
        progressBar.visibility = View.GONE
        progressBar.isIndeterminate = true
        progressBar.indeterminateTintMode = PorterDuff.Mode.SRC_IN
        (progressBar.layoutParams as? LayoutParams)?.gravity = Gravity.CENTER

        textView.gravity = Gravity.CENTER
        // Keeps the label from consuming taps, so clicks go to this layout.
        textView.isClickable = false

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.ProgressButton,
                0, 0
            )

            // Indices follow the order of R.styleable.ProgressButton: 2 is the initial progress
            // state, 1 the spinner size, 0 its tint, 3 the label and 4 the text appearance.
            showProgress(ta.getBoolean(2, false))
            setProgressSize(
                ta.getDimension(
                    1,
                    resources.getDimension(R.dimen.progress_bar_size)
                )
            )
            setProgressColor(
                ta.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.white)
                )
            )
            setText(ta.getString(3))
            setTextAppearance(ta.getResourceId(4, 0))

            ta.recycle()
        }
    }

    fun showProgress(progress: Boolean) {
        // INVISIBLE rather than GONE keeps the label's space, so the button keeps its size while
        // the spinner shows.
        textView.visibility = if (progress) View.INVISIBLE else View.VISIBLE
        progressBar.visibility = if (progress) View.VISIBLE else View.GONE
        isClickable = !progress
    }

    fun setProgressSize(size: Float) {
        // Edits the existing layout params in place; a fractional dimension is truncated, e.g.
        // 24.6 becomes 24 pixels.
        progressBar.layoutParams.height = size.toInt()
        progressBar.layoutParams.width = size.toInt()
    }

    fun setProgressColor(color: Int) {
        progressBar.indeterminateDrawable.setTint(color)
    }

    fun setText(text: String?) {
        // A null text, as from a missing XML attribute, shows as empty.
        textView.text = text ?: ""
    }

    fun setTextAppearance(resId: Int) {
        TextViewCompat.setTextAppearance(textView, resId)
    }
}
