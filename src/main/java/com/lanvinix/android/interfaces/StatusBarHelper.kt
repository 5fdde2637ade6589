/*
 * Lets an implementer report its status bar color resource and whether icons are white.
 */
package com.lanvinix.android.interfaces

import android.support.annotation.ColorRes

interface StatusBarHelper {

    fun isStatusBarIconsWhite() : Boolean
    @ColorRes
    fun getStatusBarColor() : Int

}
