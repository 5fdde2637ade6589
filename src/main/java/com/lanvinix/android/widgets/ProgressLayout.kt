/*
 * A FrameLayout that adds a centered indeterminate ProgressBar over its inflated children, and can
 * put one child, the managed view, into a busy state alongside it. Attributes are read in init but
 * applied in onFinishInflate, after the children exist, because the managed view is looked up by
 * id among them. While progress shows, a managed Button has its text saved in params and cleared,
 * and its clicks are turned off. Hiding the progress restores both.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.lanvinix.android.R

class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val BTN_TITLE = "btn_title"
    }

    private var managedView: View? = null
    /**
     * Lazy, so the bar is built on first use, which during inflation is the addView in
     * onFinishInflate.
     */
    private val progressBar by lazy {
        ProgressBar(context).apply {
            visibility = View.GONE
            isIndeterminate = true
            indeterminateTintMode = PorterDuff.Mode.SRC_IN
        }
    }

    private var progressSize = resources.getDimension(R.dimen.progress_bar_size)
    private var progressColor = ContextCompat.getColor(context, R.color.white)
    /**
     * Keyed by BTN_TITLE; holds the button text saved while progress shows.
     */
    private val params = HashMap<String, Any>()

    /*attributes*/
    private var isProgress: Boolean = false
    private var managedViewId: Int = 0

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.ProgressLayout,
                0, 0
            )
            isProgress = ta.getBoolean(3, false)
            progressSize = ta.getDimension(
                2,
                resources.getDimension(R.dimen.progress_bar_size)
            )
            progressColor = ta.getColor(
                1,
                ContextCompat.getColor(context, R.color.white)
            )
            managedViewId = ta.getResourceId(0, 0)
            ta.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after the inflated children, so it is drawn above them.
        addView(progressBar)

        (progressBar.layoutParams as? LayoutParams)?.gravity = Gravity.CENTER

        if (managedViewId != 0) {
            // Searched among this layout's own descendants, so the managed view has to sit inside
            // it.
            val view = findViewById<View>(managedViewId)
            setManagedView(view)
        }
        // Runs after managedView is set, so an initial progress state from XML also updates the
        // button.
        showProgress(isProgress)
        setProgressSize(progressSize)
        setProgressColor(progressColor)
    }

    fun showProgress(progress: Boolean) {
        isProgress = progress
        progressBar.visibility = if (progress) View.VISIBLE else View.GONE

        managedView?.let {
            // Only a Button gets extra handling; any other managed view just has the spinner shown
            // over it.
            when (it) {
                is Button -> manageButton(progress, it)
                else -> return
            }
        }
    }

    fun setManagedView(view: View) {
        managedView = view
    }

    private fun setProgressSize(size: Float) {
        progressBar.layoutParams.height = size.toInt()
        progressBar.layoutParams.width = size.toInt()
    }

    private fun setProgressColor(color: Int) {
        progressBar.indeterminateDrawable.setTint(color)
    }

    private fun manageButton(progress: Boolean, btn: Button) {
        if (progress) {
            // getOrPut keeps the first saved title, so calling showProgress(true) twice does not
            // overwrite it with the cleared "" text.
            params.getOrPut(BTN_TITLE) { btn.text.toString() }
            btn.text = ""
            btn.isClickable = false
        } else {
            // If no title was saved, as when hiding without a prior show, the current text stays.
            btn.text = params.remove(BTN_TITLE) as? String ?: btn.text
            btn.isClickable = true
        }
    }
}
