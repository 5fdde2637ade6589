/*
 * Smooth-scrolls a NestedScrollView to the vertical position of a nested child. It adds up the
 * child's top offsets through each parent until it reaches the scroll view.
 */
package com.lanvinix.android.extention

import android.graphics.Point
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

fun NestedScrollView.scrollToView(view: View) {
    val childOffset = Point()
    // The offset starts at zero and ends up relative to the scroll view's content.
    getDeepChildOffset(this, this, view.parent, view, childOffset)
    smoothScrollTo(0, childOffset.y)
}

// Sums the child's offsets up the view hierarchy until the scroll view is reached
private fun getDeepChildOffset(scrollView: NestedScrollView, mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
    val parentGroup = parent as ViewGroup
    accumulatedOffset.x += child.left
    accumulatedOffset.y += child.top
    // The recursion stops at the scroll view itself, so only its descendants' offsets are counted.
    if (parentGroup == mainParent) {
        return
    }
    getDeepChildOffset(scrollView, mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
}
