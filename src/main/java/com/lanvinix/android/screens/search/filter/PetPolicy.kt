/*
 * Dog and cat pet policies as String filters, each titled by its own string resource and sending
 * no API value.
 */
package com.lanvinix.android.screens.search.filter

import android.support.annotation.StringRes

import com.lanvinix.android.R

enum class PetPolicy(@StringRes private val displayNameRes: Int): Filter<String> {
    DOG(R.string.dogs_allowed),
    CAT(R.string.cats_allowed);

    /**
     * Enum constants are single instances, so this applied flag is shared by every user of the
     * constant.
     */
    override var isApplied = false

    override val titleRes: Int get() = displayNameRes

    override val apiValue: String? get() = null
}
