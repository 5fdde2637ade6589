/*
 * Names the two date and time format patterns.
 */
package com.lanvinix.android.model.support

enum class DatePattern(val format: String) {
    DATE("M/dd/yyyy"),

    TIME_DATE("hh:mm, M/dd/yy")
}
