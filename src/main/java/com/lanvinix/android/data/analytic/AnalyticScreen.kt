/*
 * Names three screens: sign-up, Facebook confirmation and profile.
 */
package com.lanvinix.android.data.analytic

enum class AnalyticScreen {
    SIGN_UP,
    FACEBOOK_CONFIRM,
    PROFILE
}
