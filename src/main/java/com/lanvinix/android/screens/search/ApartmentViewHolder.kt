/*
 * Binds a search result row, passing the apartment and both click callbacks to the row view.
 */
package com.lanvinix.android.screens.search

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView

import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.screens.properties.items.SearchApartmentItem

class ApartmentViewHolder(
        view: SearchApartmentItem,
        private val activity: FragmentActivity,
        private val onApartmentClick: ((Long) -> Unit),
        private val onAddressClick: ((String) -> Unit))

    : RecyclerView.ViewHolder(view) {

    fun bind(searchApartment: SearchApartment?) {
        // This cast holds because the constructor accepts only a SearchApartmentItem as its view.
        val view: SearchApartmentItem = itemView as SearchApartmentItem
        view.setData(searchApartment, activity, onApartmentClick, onAddressClick)
    }
}
