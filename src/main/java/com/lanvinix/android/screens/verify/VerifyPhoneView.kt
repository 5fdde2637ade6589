/*
 * Custom layout for the phone-verification screen that routes taps on its child views to a
 * VerifyPhoneViewModel. The explanatory dialog is wired when inflation finishes, but the four
 * action taps are wired only when setVerifyPhoneViewModel is called, so that call must come after
 * the children exist. Each action tap hides the soft keyboard first, then delegates to the view
 * model.
 */
package com.lanvinix.android.screens.verify

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

import com.lanvinix.android.R
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.util.KeyboardUtil
import com.lanvinix.android.widgets.ProgressButton

class VerifyPhoneView : ConstraintLayout {

    /**
     * The shorter constructors pass null attributes and a zero default style attribute down to the
     * three-argument form, so every construction path reaches the same super call.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // This needs no view model, so it works even before one is attached.
        findViewById<AppCompatTextView>(R.id.whyDoWeNeedView).setOnClickListener {
            DialogUtil.showDialog(context, R.string.msg_verify_phone_title, R.string.msg_verify_phone_desc)
        }
    }

    /**
     * Calling this again replaces all four listeners, so the latest model wins; with null, each
     * tap only hides the keyboard.
     */
    fun setVerifyPhoneViewModel(verifyPhoneViewModel: VerifyPhoneViewModel?) {
        findViewById<ProgressButton>(R.id.verifyButton).setOnClickListener {
            KeyboardUtil.hideKeyboard(context, this@VerifyPhoneView)
            verifyPhoneViewModel?.sendVerificationCode()
        }
        findViewById<AppCompatTextView>(R.id.changePhoneView).setOnClickListener {
            KeyboardUtil.hideKeyboard(context, this@VerifyPhoneView)
            verifyPhoneViewModel?.resetVerificationFlow()
        }
        findViewById<ProgressButton>(R.id.sendCodeButton).setOnClickListener {
            KeyboardUtil.hideKeyboard(context, this@VerifyPhoneView)
            verifyPhoneViewModel?.verifyPhoneAndCode()
        }
        findViewById<AppCompatTextView>(R.id.resendView).setOnClickListener {
            KeyboardUtil.hideKeyboard(context, this@VerifyPhoneView)
            verifyPhoneViewModel?.sendVerificationCode()
        }
    }
}
