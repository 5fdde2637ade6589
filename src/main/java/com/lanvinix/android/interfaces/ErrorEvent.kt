/*
 * Exposes an error's string resource id through an annotated getter.
 */
package com.lanvinix.android.interfaces

import android.support.annotation.StringRes

interface ErrorEvent {
    @get:StringRes
    val errorResource : Int
}
