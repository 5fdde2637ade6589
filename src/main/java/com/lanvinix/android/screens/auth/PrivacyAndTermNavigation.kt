/*
 * Actions that open the terms of use and privacy policy pages.
 */
package com.lanvinix.android.screens.auth

interface PrivacyAndTermNavigation {
    fun showTermsOfUse()

    fun showPrivacyPolicy()
}
