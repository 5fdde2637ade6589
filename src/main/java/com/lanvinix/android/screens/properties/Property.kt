/*
 * Describes a list row model: an optional id handed to click handlers, a view type that picks its
 * row view, and whether taps count.
 */
package com.lanvinix.android.screens.properties

interface Property {

    val modelId: Long?
    val viewType: Int
    val isClickable: Boolean

    companion object {
        const val ITEM_TYPE_APARTMENT_PLACE = 0
        const val ITEM_TYPE_APARTMENT = 1
        const val ITEM_TYPE_APARTMENT_APPLY = 2
        const val ITEM_TYPE_APARTMENT_LANDLORD = 3
        const val ITEM_TYPE_APARTMENT_DETAIL = 4
    }
}
