/*
 * Callback the city search screen exposes for its nearby action.
 */
package com.lanvinix.android.screens.search.place.city

interface SearchCityNavigation {
    fun nearbyClick()
}
