/*
 * Shows search apartments in a RecyclerView, using DiffUtil to work out which rows changed when a
 * new list is submitted. Every row is a SearchApartmentItem bound through ApartmentViewHolder,
 * which receives the activity and the two click callbacks.
 */
package com.lanvinix.android.screens.search.map.preview

import android.support.v4.app.FragmentActivity
import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.view.ViewGroup
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.screens.properties.items.SearchApartmentItem
import com.lanvinix.android.screens.search.ApartmentViewHolder

class ApartmentListAdapter(
    private val onApartmentClick: (Long) -> Unit,
    private val onAddressClick: (String) -> Unit,
    private val activity: FragmentActivity
) : ListAdapter<SearchApartment, ApartmentViewHolder>(ApartmentListAdapter.diffUtil) {

    companion object {
        /**
         * Rows match by apartment id, and a matched row is rebound only when the items differ by
         * equals.
         */
        val diffUtil = object : DiffUtil.ItemCallback<SearchApartment>() {
            override fun areItemsTheSame(oldItem: SearchApartment, newItem: SearchApartment): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchApartment, newItem: SearchApartment): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * viewType is ignored because there is one row type; the row fills the parent's width and
     * wraps its height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentViewHolder {
        val view = SearchApartmentItem(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ApartmentViewHolder(view, activity, onApartmentClick, onAddressClick)
    }

    override fun onBindViewHolder(holder: ApartmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
