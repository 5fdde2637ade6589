/*
 * Nullable Long helpers that treat null as zero or as an empty string, for money text and date
 * text.
 */
package com.lanvinix.android.extention

import com.lanvinix.android.model.support.DatePattern
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long?.safe(): Long = this?:0

fun Long?.addOneDay(): Long = safe() + TimeUnit.DAYS.toMillis(1)

/**
 * Zero or null gives the symbol followed by "0". Other amounts get the default locale's digit
 * grouping, so 1500 with "$" gives "$1,500" in a US locale.
 */
fun Long?.toCurrencyPrice(currency: String): String = if(safe() != 0L) {
    currency+NumberFormat.getNumberInstance().format(safe())
} else {
    "$currency${0}"
}

/**
 * The value is read as epoch milliseconds and formatted in the default locale. Null gives an empty
 * string.
 */
fun Long?.toDateStr(format: String): String {
    return if (this != null) {
        val date = Date(this)
        val df = SimpleDateFormat(format, Locale.getDefault())
        df.format(date)
    } else {
        ""
    }
}

fun Long?.toDateStr(pattern: DatePattern): String = toDateStr(pattern.format)
