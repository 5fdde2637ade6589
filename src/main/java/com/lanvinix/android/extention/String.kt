/*
 * Nullable String helpers that turn text into numbers, a currency symbol or a timestamp, using
 * zero or empty as the fallback.
 */
package com.lanvinix.android.extention

import com.lanvinix.android.model.support.DatePattern
import com.lanvinix.android.util.CurrencyUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

fun String?.safe(): String = this?:""

/**
 * Every non-digit is stripped, so "$1,250" gives 1250 and "-5" gives 5. Text with no digits gives
 * 0. Digits too large for Int throw NumberFormatException, which is logged, and 0 is returned.
 */
fun String?.clearToInt(): Int {
    return try {
        this?.replace("[^\\d]".toRegex(), "")?.let {
            if (it.isNotEmpty()) it.toInt() else 0
        } ?: 0
    } catch (e: NumberFormatException) {
        Timber.e(e)
        0
    }
}

fun String?.clearToLong(): Long {
    return try {
        this?.replace("[^\\d]".toRegex(), "")?.let {
            if (it.isNotEmpty()) {
                it.toLong()
            } else {
                0L
            }
        } ?: 0L
    } catch (e: NumberFormatException) {
        Timber.e(e)
        0L
    }
}

fun String?.toCurrencySymbol() = CurrencyUtil.getLocaleSymbol(safe())

/**
 * The text is parsed with the DATE pattern in the US locale. Null or unparsable text gives 0, and
 * only the parse failure is logged.
 */
fun String?.toTimeStamp(): Long {
    var timestamp = 0L
    if (this != null) {
        timestamp = try {
            val sdf = SimpleDateFormat(DatePattern.DATE.format, Locale.US)
            sdf.parse(this).time
        } catch (e: ParseException) {
            Timber.e(e)
            0L
        }
    }
    return timestamp
}
