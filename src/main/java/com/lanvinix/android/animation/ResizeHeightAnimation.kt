/*
 * Animates a view's height from a starting value to a target by rewriting its layout height each
 * frame and requesting a new layout.
 */
package com.lanvinix.android.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeHeightAnimation(
        private val targetHeight: Int,
        val view: View,
        private val initialHeight: Int = view.height) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, going from 100 to 300 at time 0.5 gives 200.
        val newHeight = initialHeight + ((targetHeight - initialHeight) * interpolatedTime).toInt()

        val layoutParams = view.layoutParams
        layoutParams.height = newHeight

        view.requestLayout()
    }
}
