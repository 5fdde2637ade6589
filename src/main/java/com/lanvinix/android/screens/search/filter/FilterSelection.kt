/*
 * Holds the search filter choices, where a null price or null list means that filter is not set.
 */
package com.lanvinix.android.screens.search.filter

import com.lanvinix.android.extention.anyTrue
import com.lanvinix.android.model.api.apartment.Amenity

data class FilterSelection(
        val minPrice: Int? = null,
        val maxPrice: Int? = null,
        val types: List<String>? = null,
        val bedrooms: List<Int>? = null,
        val baths: List<Int>? = null,
        val dogs: Boolean = false,
        val cats: Boolean = false,
        val amenities: List<Amenity>? = null
) {
    /**
     * An empty list counts as inactive, the same as null, so FilterSelection(types = emptyList())
     * gives false. A minPrice of 0 still counts as active.
     */
    fun hasActiveFilters(): Boolean = anyTrue(
            minPrice != null,
            maxPrice != null,
            types?.isNotEmpty() == true,
            baths?.isNotEmpty() == true,
            bedrooms?.isNotEmpty() == true,
            amenities?.isNotEmpty() == true,
            cats,
            dogs
    )

}
