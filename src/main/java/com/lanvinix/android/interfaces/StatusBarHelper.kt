package com.lanvinix.android.interfaces

import android.support.annotation.ColorRes

interface StatusBarHelper {

    val isStatusBarIconsWhite : Boolean
    /**
     * Expects a color resource id, not a resolved ARGB value.
     */
    @get:ColorRes
    val statusBarColor : Int

}
