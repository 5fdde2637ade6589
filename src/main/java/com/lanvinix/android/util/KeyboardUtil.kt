package com.lanvinix.android.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtil {
    companion object {

        /**
         * Hides the soft keyboard of the activity's focused view (or its window when nothing has
         * focus). A null activity, as from a detached fragment, does nothing.
         */
        fun hideKeyboardFragment(activity: Activity?) {
            activity ?: return
            val view = activity.currentFocus ?: activity.window?.decorView ?: return
            hideKeyboard(activity, view)
        }

        /**
         * Any view of the window that shows the keyboard will do.
         */
        fun hideKeyboard(context: Context, view: View) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
