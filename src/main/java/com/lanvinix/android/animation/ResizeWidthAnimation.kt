/*
 * Animates a view's width from a starting value to a target by rewriting its layout width each
 * frame and requesting a new layout.
 */
package com.lanvinix.android.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeWidthAnimation(
        private val targetWidth: Int,
        val view: View,
        private val initialWidth: Int = view.width) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, going from 100 to 300 at time 0.5 gives 200.
        val newWidth = initialWidth + ((targetWidth - initialWidth) * interpolatedTime).toInt()

        val layoutParams = view.layoutParams
        layoutParams.width = newWidth

        view.requestLayout()
    }
}
