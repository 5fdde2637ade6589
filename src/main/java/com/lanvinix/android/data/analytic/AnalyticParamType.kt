/*
 * Marks whether an analytics key carries one value or several.
 */
package com.lanvinix.android.data.analytic

enum class AnalyticParamType {
    SINGLE,
    ARRAY
}
