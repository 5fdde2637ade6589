/*
 * Shows the yearly change between two monthly prices as signed currency text. Each monthly value
 * is multiplied by 12. A rise is shown in green with a plus sign, a drop in orange with a minus
 * sign, and no change hides the view.
 */
package com.lanvinix.android.widgets

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import kotlin.math.abs

class ApplyPerYearDifferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setDifference(currentPrice: Int?, originalPrice: Int?, currency: String?) {
        val originalYearlyPrice = originalPrice.safe() * 12
        val price = currentPrice.safe() * 12
        // E.g. current 1100 and original 1000 give 13200 - 12000 = 1200, shown as "+" followed by
        // 1200 formatted in the given currency.
        val difference = price - originalYearlyPrice

        when {
            difference > 0 -> {
                visibility = View.VISIBLE
                text = resources.getString(
                    R.string.apply_price_per_year,
                    "+" + difference.toCurrencyPrice(currency)
                )
                setTextColor(ContextCompat.getColor(context, R.color.green))
            }
            difference < 0 -> {
                visibility = View.VISIBLE
                text = resources.getString(
                    R.string.apply_price_per_year,
                    "-" + abs(difference).toCurrencyPrice(currency)
                )
                setTextColor(ContextCompat.getColor(context, R.color.orange))
            }
            else -> {
                // GONE also releases the view's space, and the old text is cleared.
                visibility = View.GONE
                text = null
            }
        }
    }
}
