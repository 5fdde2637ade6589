package com.lanvinix.android.extention

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.view.View
import kotlin.LazyThreadSafetyMode

/**
 * Lookup waits until first access, which must come after the view exists or view!! throws.
 */
fun <T : View> Fragment.bind(@IdRes idRes: Int): Lazy<T> {
    return unsafeLazy { view!!.findViewById<T>(idRes) }
}

/**
 * Not synchronized; access only from the main thread.
 */
private fun <T> unsafeLazy(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
