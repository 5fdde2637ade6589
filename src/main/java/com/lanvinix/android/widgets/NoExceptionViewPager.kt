/*
 * Keeps a failure during touch interception from crashing the app by treating it as no
 * interception.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * ViewPager that swallows IllegalArgumentException thrown while intercepting touch events.
 */
class NoExceptionViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
        }
        // Reached only after a caught exception; returning false leaves the event with the child
        // views.
        return false
    }
}
