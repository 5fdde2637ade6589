/*
 * Formats nullable Ints as grouped numbers or currency strings, with null and 0 both giving "0",
 * and converts between dp and px using the system density.
 */
package com.lanvinix.android.extention

import android.content.res.Resources
import java.text.NumberFormat

fun Int?.toCurrencyPrice(currency: String?): String {
    return if (this == null || this == 0) {
        "${currency ?: ""}0"
    } else
        "${currency ?: ""}${toNumberFormat()}"
}

fun Int?.toNumberFormat(): String {
    return if (this == null || this == 0) {
        "0"
    } else
        NumberFormat.getNumberInstance().format(this)
}

fun Int?.isNullOrZero(): Boolean = this == null || this == 0

fun Int?.safe(): Int = this ?: 0

/**
 * Truncates the result: 10 dp at density 2.625 gives 26.25, so 26.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
