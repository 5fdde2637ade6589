/*
 * Navigation contract that auth screens call on their host activity, extended with the terms and
 * privacy actions.
 */
package com.lanvinix.android.screens.auth

interface AuthNavigation : PrivacyAndTermNavigation{
    fun showSignIn()

    fun authorizationCompleted()

    fun showForgotPassword(email: String?)

    fun close()

    fun closeAll()

    fun contactSupport()

    fun openFacebookConfirm(facebookConnectId: String, lastName: String?, firstName: String?, email: String?, pictureUrl: String?)
}
