/*
 * Lets a fragment supply a string resource id for the toolbar title.
 */
package com.lanvinix.android.screens.wallet.main

interface ScreenTitleOwner {
    val screenTitleId: Int?
}
