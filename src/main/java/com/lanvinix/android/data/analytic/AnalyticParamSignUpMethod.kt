/*
 * Names the two sign-up methods as lowercase analytics strings.
 */
package com.lanvinix.android.data.analytic

enum class AnalyticParamSignUpMethod(val paramName: String) {
    FACEBOOK("facebook"),
    EMAIL("email")
}
