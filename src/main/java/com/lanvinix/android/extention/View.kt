/*
 * View helpers. One builds a snackbar whose action opens location settings. One lazily finds child
 * views by id. One animates the background from one color resource to another.
 */
package com.lanvinix.android.extention

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.support.annotation.ColorRes
import android.support.annotation.IdRes
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.View
import com.lanvinix.android.R
import kotlin.LazyThreadSafetyMode

fun View.noLocationSnackbar(activity: Activity): Snackbar = Snackbar.make(this, R.string.null_location_error, Snackbar.LENGTH_LONG)
        .setAction(R.string.action_settings) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // The settings screen is opened only when some activity can handle the intent, which
            // avoids an ActivityNotFoundException.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }

/**
 * The lookup runs on first access and is then cached. It is unsynchronized, so use it from the
 * main thread only.
 */
fun <T : View> View.bind(@IdRes idRes: Int): Lazy<T> {
    return unsafeLazy { findViewById(idRes) }
}

private fun <T> unsafeLazy(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * The start color is applied at once. After 2000 ms the background fades to the end color over 500
 * ms, through ARGB interpolation.
 */
fun View.animateBackgroundColor(@ColorRes startColor: Int, @ColorRes endColor: Int) {
    val colorFrom = ContextCompat.getColor(context, startColor);
    val colorTo = ContextCompat.getColor(context, endColor);
    ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
        duration = 500
        startDelay = 2000
        addUpdateListener { animator -> setBackgroundColor(animator.getAnimatedValue() as Int) }
        // Setting the color here is what keeps the start color visible during the delay, before
        // the first animation frame.
        setBackgroundColor(ContextCompat.getColor(context, startColor))
    }.start()
}
