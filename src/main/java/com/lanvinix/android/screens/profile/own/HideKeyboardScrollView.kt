/*
 * Scroll view that tells a listener when a fling happens and when a scroll starts and ends. The
 * start is the first scroll change while idle. The end is found by rechecking every 100 ms until
 * no change has arrived for more than 100 ms.
 */
package com.lanvinix.android.screens.profile.own

import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet

import kotlin.jvm.JvmOverloads

class HideKeyboardScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Time of the latest scroll change in ms, or -1 while idle.
     */
    private var lastScrollUpdate = -1L

    var scrollStateListener: ScrollStateListener? = null

    override fun fling(velocityY: Int) {
        super.fling(velocityY)

        scrollStateListener?.onSwipe()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        if (lastScrollUpdate == -1L) {
            scrollStateListener?.onScrollStart()
            postDelayed(ScrollStateHandler(), 100)
        }

        lastScrollUpdate = System.currentTimeMillis()
    }

    // Reports the end of scrolling once no scroll change has happened for 100 ms.
    private inner class ScrollStateHandler : Runnable {

        override fun run() {
            val currentTime = System.currentTimeMillis()
            // Example: last change at 1000 and a check at 1060 gives 60, so it rechecks at 1160,
            // where 160 ends the scroll.
            if ((currentTime - lastScrollUpdate) > 100) {
                lastScrollUpdate = -1
                scrollStateListener?.onScrollEnd()
            } else {
                postDelayed(this, 100)
            }
        }
    }

    interface ScrollStateListener {

        fun onSwipe()
        fun onScrollStart()
        fun onScrollEnd()

    }
}
