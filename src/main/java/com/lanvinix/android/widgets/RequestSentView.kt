/*
 * Confirmation panel that fades itself in and fills in its title, description and done button,
 * each looked up by id among its children on every call.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.support.annotation.StringRes
import android.support.design.button.MaterialButton
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.lanvinix.android.R
import kotlin.jvm.JvmOverloads

class RequestSentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ANIMATION_SHORT = 200L
    }

    fun show() {
        // Alpha is reset to 0 first, so the fade runs from fully transparent even if the view was
        // already shown.
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .alpha(1f)
            .setDuration(ANIMATION_SHORT)
    }

    fun setTitle(@StringRes title: Int) {
        findViewById<AppCompatTextView>(R.id.doneTitleView).setText(title)
    }

    fun setDescription(description: SpannableString) {
        findViewById<AppCompatTextView>(R.id.doneDescriptionView).text = description
        // LinkMovementMethod lets clickable spans in the text respond to taps.
        findViewById<AppCompatTextView>(R.id.doneDescriptionView).movementMethod =
            LinkMovementMethod.getInstance()
    }

    fun setDescription(description: String) {
        // Plain text; any movement method set by the SpannableString overload stays in place.
        findViewById<AppCompatTextView>(R.id.doneDescriptionView).text = description
    }

    fun setDoneListener(listener: OnClickListener) {
        findViewById<MaterialButton>(R.id.doneButton).setOnClickListener(listener)
    }
}
