/*
 * Pairs an optional amenity with the selection flag that the adapter toggles.
 */
package com.lanvinix.android.screens.search.filter

import com.lanvinix.android.model.api.apartment.Amenity

data class AmenityItem(
        val amenity: Amenity?,
        var isSelect: Boolean = false
)
