/*
 * Maps the range slider's step indices to prices, 25 per step. It builds the label text, restores
 * the range from a FilterSelection and reads it back as nullable bounds.
 */
package com.lanvinix.android.extention

import android.content.Context
import com.lanvinix.android.R
import com.lanvinix.android.screens.search.filter.FilterSelection
import me.bendik.simplerangeview.SimpleRangeView

fun SimpleRangeView.getLabelText(context: Context, currency: String?): String {
    val currencySymbol = if (currency.isNullOrEmpty()) context.getString(R.string.currency_dollar) else currency.toCurrencySymbol()
    // With start 2, end 5 and count 10 the label is a range of 50 to 150. End 9 would give 250
    // followed by "+".
    return when {
        start == 0 && end == count - 1 -> context.getString(R.string.any_price)
        start == 0 -> context.getString(R.string.up_to_price,
                ((end + 1) * 25).toCurrencyPrice(currencySymbol)
        )
        else -> context.getString(R.string.range_price,
                (start * 25).toCurrencyPrice(currencySymbol),
                ((end + 1) * 25).toCurrencyPrice(currencySymbol) + if (end == count - 1) "+" else "")
    }
}

fun SimpleRangeView.bind(filterSelection: FilterSelection) {
    start = filterSelection.minPrice?.div(25) ?: 0
    // A max price of 150 gives end (150-25)/25 = 5. With no max price the handle goes to the last
    // index.
    end = filterSelection.maxPrice?.minus(25)?.div(25) ?: count - 1
}

/**
 * At the last index the range has no upper bound, so null is returned. End 5 gives 150.
 */
fun SimpleRangeView.getMaxPrice(): Int? = if (end < count - 1) (end + 1) * 25 else null

fun SimpleRangeView.getMinPrice(): Int? = if (start > 0) start * 25 else null
