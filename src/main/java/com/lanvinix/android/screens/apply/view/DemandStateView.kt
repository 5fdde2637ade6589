/*
 * A demand badge driven by setDemandState. The show method fades the view back in over 300 ms when
 * an earlier UNKNOWN left it fully transparent, and it sets a freshly tinted background each time.
 */
package com.lanvinix.android.screens.apply.view

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.content.res.AppCompatResources
import android.util.AttributeSet
import android.widget.LinearLayout

import com.lanvinix.android.R
import com.lanvinix.android.screens.apply.offer.ApplyDemandState

class DemandStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * UNKNOWN hides the view at once through alpha and keeps the old background. The other states
     * tint their own copy of the background drawable red, orange or green.
     */
    fun setDemandState(demandState: ApplyDemandState) {
        when (demandState) {
            ApplyDemandState.HIGH -> show(R.drawable.demand_background, R.color.red)
            ApplyDemandState.MEDIUM -> show(R.drawable.demand_background, R.color.orange)
            ApplyDemandState.LOW -> show(R.drawable.demand_background, R.color.green)
            ApplyDemandState.UNKNOWN -> alpha = 0f
        }
    }

    private fun show(@DrawableRes resId: Int, @ColorRes colorId: Int) {
        // The fade starts only from full transparency; partial alpha values are left as they are,
        // and the background below changes at once while the fade runs.
        if (alpha == 0f) {
            val show = animate().alpha(1f)
            show.duration = 300
        }
        val adjustedDrawable = AppCompatResources.getDrawable(context, resId)
            ?.run { DrawableCompat.wrap(this).mutate() }
        adjustedDrawable?.setTint(ContextCompat.getColor(context, colorId))
        background = adjustedDrawable
    }
}
