/*
 * Maps each integer view type from Property to a factory that builds the matching row view from a
 * FragmentActivity. PropertyPageAdapter looks up an entry by view type whenever it creates a
 * holder, then calls its factory to get the row.
 */
package com.lanvinix.android.screens.properties

import android.support.v4.app.FragmentActivity
import com.lanvinix.android.screens.properties.items.ApartmentItem
import com.lanvinix.android.screens.properties.items.ApplyPropertyItem
import com.lanvinix.android.screens.properties.items.DetailApartmentItem
import com.lanvinix.android.screens.properties.items.LandlordPropertyItem
import com.lanvinix.android.screens.properties.items.PlacePropertyItem
import com.lanvinix.android.screens.properties.items.PropertyItem

enum class Properties(
    val viewType: Int,
    val newItem: ((FragmentActivity) -> PropertyItem<out Property>)
) {

    APARTMENT_PLACE(Property.ITEM_TYPE_APARTMENT_PLACE, { PlacePropertyItem(it) }),
    APARTMENT_APPLY(Property.ITEM_TYPE_APARTMENT_APPLY, { ApplyPropertyItem(it) }),
    APARTMENT(Property.ITEM_TYPE_APARTMENT, { ApartmentItem(it) }),
    APARTMENT_LANDLORD(Property.ITEM_TYPE_APARTMENT_LANDLORD, { LandlordPropertyItem(it) }),
    APARTMENT_DETAIL(Property.ITEM_TYPE_APARTMENT_DETAIL, { DetailApartmentItem(it) })
    ;

    companion object {
        fun getItemByViewType(viewType: Int): Properties {

            // Entries are scanned in declaration order, so if two shared a viewType the first
            // would win; a value with no entry, such as 5, throws IllegalArgumentException.
            return values().firstOrNull { it.viewType == viewType }
                ?: throw IllegalArgumentException("Unexpected viewType: $viewType")
        }
    }

}
