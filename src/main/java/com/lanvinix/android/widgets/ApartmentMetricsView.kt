/*
 * Shows an apartment's bedroom, bathroom and floor-area figures in three text views inflated from
 * a layout. setData fills each view and shows or hides it by its value. Each layout pass then
 * checks that the three views keep at least 16dp between them, and if not, strips their compound
 * drawables to free room.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.isNullOrZero
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toDecimal
import com.lanvinix.android.extention.toNumberFormat
import timber.log.Timber
import kotlin.math.roundToInt

class ApartmentMetricsView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var dataSet = false
    /**
     * 16dp converted to pixels for the current screen density; this is the smallest gap allowed
     * between neighbouring views.
     */
    private val minSpace = TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)

    init {
        RelativeLayout.inflate(context, R.layout.view_apartment_metrics, this)

    }

    fun setData(bedrooms: Int?, bathrooms: Float?, squareFeet: Int?) {
        // Only a value of exactly 0 shows the studio string; null is not equal to 0, so it takes
        // the plural branch.
        findViewById<TextView>(R.id.beds).text = if (bedrooms == 0) {
            resources.getString(R.string.studio)
        } else {
            resources.getQuantityString(
                R.plurals.apartment_detail_bed,
                bedrooms.safe(),
                bedrooms
            )
        }

        // The plural form is picked by the rounded count while the text shows the decimal value,
        // so 1.5 baths selects the form for 2 but shows 1.5.
        val bathroomsCount = bathrooms.safe()
        findViewById<TextView>(R.id.baths).text =
            resources.getQuantityString(
                R.plurals.apartment_detail_bath,
                bathroomsCount.roundToInt(),
                bathroomsCount.toDecimal()
            )

        // INVISIBLE rather than GONE keeps the view's space in the layout.
        findViewById<TextView>(R.id.baths).visibility = if (bathroomsCount > 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        findViewById<TextView>(R.id.space).visibility = if (squareFeet.isNullOrZero()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        findViewById<TextView>(R.id.space).text =
            context.getString(R.string.apartment_detail_space, squareFeet.toNumberFormat())

        dataSet = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs after super has placed the children, so their x and measuredWidth are current;
        // nothing in this class puts the icons back once they are removed.
        if (!isEnoughSpace()) {
            arrayOf(
                findViewById<TextView>(R.id.beds),
                findViewById<TextView>(R.id.baths),
                findViewById<TextView>(R.id.space)
            ).forEach {
                if (it.compoundDrawables[0] == null && it.compoundDrawables[2] == null) {
                    Timber.e("Not enough space between views and no icon to remove")
                } else {
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    private fun isEnoughSpace(): Boolean {
        // True only if beds ends more than minSpace before baths starts, and baths likewise before
        // space; e.g. beds at x=0 with width 100 and minSpace 32 needs baths at x greater than
        // 132.
        return (findViewById<TextView>(R.id.beds).x + findViewById<TextView>(R.id.beds).measuredWidth + minSpace) < findViewById<TextView>(
            R.id.baths
        ).x &&
                (findViewById<TextView>(R.id.baths).x + findViewById<TextView>(R.id.baths).measuredWidth + minSpace) < findViewById<TextView>(
            R.id.space
        ).x
    }
}
