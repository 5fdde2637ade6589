/*
 * Links each location button state to the drawable resource id shown for it.
 */
package com.lanvinix.android.screens.search

import android.support.annotation.DrawableRes

import com.lanvinix.android.R

enum class LocationState(@DrawableRes val drawableRes: Int) {
    NO_PERMISSION(R.drawable.ic_location_purple_no_permission),
    ACTIVE(R.drawable.ic_location_purple_enabled),
    SELECTED(R.drawable.ic_location_purple_disabled)
}
