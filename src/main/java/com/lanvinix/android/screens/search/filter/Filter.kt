/*
 * A selectable filter option with an API value, a title string resource and an applied flag.
 */
package com.lanvinix.android.screens.search.filter

import android.support.annotation.StringRes

interface Filter<T> {
    val apiValue: T?
    @get:StringRes val titleRes: Int
    var isApplied: Boolean
}
