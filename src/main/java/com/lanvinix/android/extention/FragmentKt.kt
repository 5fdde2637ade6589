package com.lanvinix.android.extention

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.view.View

/**
 * Looks the view up in the fragment's current view: again once that view is built anew (a fragment
 * back from the back stack). The first access must come after the view exists or view!! throws.
 */
fun <T : View> Fragment.bind(@IdRes idRes: Int): Lazy<T> = object : Lazy<T> {
    private var root: View? = null
    private var found: T? = null

    // Not synchronized; access only from the main thread.
    override val value: T
        get() {
            val current = view ?: root!!
            if (current !== root) {
                root = current
                found = current.findViewById(idRes)
            }
            @Suppress("UNCHECKED_CAST")
            return found as T
        }

    override fun isInitialized() = root != null
}
