/*
 * Draws page-indicator dots over a horizontally paging RecyclerView: one inactive dot per adapter
 * item near the bottom edge, then an active dot that slides as the first visible child scrolls.
 * onDrawOver finds that child through a LinearLayoutManager, works out the row's start x and y,
 * and passes them to the two draw helpers. Both helpers share one Paint and set its colour before
 * drawing. Sizes are given in dp and scaled by the system display density.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.animation.AccelerateDecelerateInterpolator
import com.lanvinix.android.R
import kotlin.math.max

class CirclePagerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val colorActive = ContextCompat.getColor(context, R.color.primary)
    private val colorInactive = ContextCompat.getColor(context, R.color.white_hint)
    /**
     * Height of the strip at the bottom of the RecyclerView, in which the dots are centred
     * vertically.
     */
    private val indicatorHeight = (DENSITY * 20).toInt()
    private val indicatorStrokeWidth = DENSITY * 3.5f
    private val indicatorItemLength = DENSITY * 3.5f
    private val indicatorItemPadding = DENSITY * 9

    private val interpolator = AccelerateDecelerateInterpolator()

    private val paint: Paint = Paint()

    init {
        paint.strokeWidth = indicatorStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Nothing is drawn without an adapter, without a LinearLayoutManager, or while no item is
        // visible.
        val itemCount = parent.adapter?.itemCount ?: return

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager? ?: return
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition) ?: return

        // center horizontally, calculate width and subtract half from center
        val totalLength: Float = indicatorItemLength * itemCount
        // Worked example at density 1: 5 items give 5*3.5 = 17.5, plus 4*9 = 36 of padding, 53.5
        // in total, so on a 1080 px wide list the row starts at 513.25.
        val paddingBetweenItems: Float = max(0, itemCount - 1) * indicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - indicatorHeight / 2f

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        val left = activeChild.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = interpolator.getInterpolation(left * -1 / width.toFloat())

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress)
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        // The paint is shared with drawHighlights, so each pass sets its own colour before
        // drawing.
        paint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = indicatorItemLength + indicatorItemPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            c.drawCircle(start, indicatorPosY, indicatorItemLength / 2f, paint)
            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float
    ) {
        paint.color = colorActive

        // width of item indicator including padding
        val itemWidth = indicatorItemLength + indicatorItemPadding

        // At progress 0 the highlight sits on its own page's dot; otherwise it moves right by
        // progress times one dot plus gap, e.g. 0.5 at density 1 shifts it 6.25 px toward the next
        // dot.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(highlightStart, indicatorPosY, indicatorItemLength / 2f, paint)
        } else {
            val highlightStart =
                indicatorStartX + itemWidth * highlightPosition + indicatorItemLength * progress + indicatorItemPadding * progress
            c.drawCircle(highlightStart, indicatorPosY, indicatorItemLength / 2f, paint)
        }
    }

    companion object {
        /**
         * Taken from the system resources rather than from the passed Context, and read once for
         * the class.
         */
        private val DENSITY: Float = Resources.getSystem().displayMetrics.density
    }
}
