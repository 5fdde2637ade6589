/*
 * Lists ApartmentType values in a RecyclerView, and each row hands its value to a TypeTextView
 * that draws it. Rows are matched by ordinal, and their contents are compared by reference.
 */
package com.lanvinix.android.screens.search.filter

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.lanvinix.android.R
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.screens.apartment.ApartmentType
import com.lanvinix.android.widgets.TypeTextView

class ApartmentTypeAdapter : ListAdapter<ApartmentType, ApartmentTypeAdapter.ApartmentTypeViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<ApartmentType>() {
            override fun areItemsTheSame(oldItem: ApartmentType, newItem: ApartmentType): Boolean =
                    oldItem.ordinal == newItem.ordinal

            // When the diff submits the same instance again, the row is treated as unchanged and
            // is not rebound.
            override fun areContentsTheSame(oldItem: ApartmentType, newItem: ApartmentType): Boolean = oldItem === newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentTypeViewHolder =
            ApartmentTypeViewHolder(parent.inflate(R.layout.item_apartment_type))

    override fun onBindViewHolder(holder: ApartmentTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ApartmentTypeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        
        fun bind(apartmentType: ApartmentType) {
            // The view is looked up again on every bind. Nothing here sets a click handler, so any
            // click handling is left to TypeTextView.
            view.findViewById<TypeTextView>(R.id.filterText).bind(apartmentType)
        }

    }
}
