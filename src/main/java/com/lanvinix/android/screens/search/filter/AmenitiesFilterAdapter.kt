/*
 * Shows amenities as toggle rows in a RecyclerView and tracks which ones are selected through the
 * mutable isSelect flag on each AmenityItem. A tap flips the flag on the tapped item in place,
 * rebinds that row and then calls onItemClick. selectAmenities and getSelectedAmenities write and
 * read those same flags across the whole current list, so both work on whatever list was last
 * submitted.
 */
package com.lanvinix.android.screens.search.filter

import android.support.v4.widget.TextViewCompat
import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.model.api.apartment.Amenity

class AmenitiesFilterAdapter(private val onItemClick: () -> Unit) :
        ListAdapter<AmenityItem, AmenitiesFilterAdapter.ViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<AmenityItem>() {
            override fun areContentsTheSame(oldItem: AmenityItem, newItem: AmenityItem): Boolean = oldItem == newItem

            // Items are matched by amenity ordinal, so two items whose amenity is null count as
            // the same item.
            override fun areItemsTheSame(oldItem: AmenityItem, newItem: AmenityItem): Boolean =
                    oldItem.amenity?.ordinal == newItem.amenity?.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_filter_amenity), onItemClick)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(view: View, val onItemClick: () -> Unit) : RecyclerView.ViewHolder(view) {

        private val textAmenity by itemView.bind<AppCompatTextView>(R.id.text_amenity)

        fun bind(item: AmenityItem) {

            // Rows whose amenity is null skip all text, icon and style setup.
            item.amenity?.let { amenity ->
                with(textAmenity) {
                    text = itemView.context.getString(amenity.text)
                    setCompoundDrawablesWithIntrinsicBounds(
                            if (item.isSelect) R.drawable.ic_filter_applied else amenity.filterImage, 0, 0, 0)
                    TextViewCompat.setTextAppearance(
                            this,
                            if (item.isSelect) R.style.BoldText_White_Medium
                            else R.style.Text_White_Medium)
                }
            }

            with(itemView) {
                setOnClickListener {
                    // The position is read at click time, so the toggle lands on the item the row
                    // shows now. Because the item is changed in place and not replaced, the diff
                    // never sees the change, so the row must be rebound by hand.
                    getItem(adapterPosition).isSelect = !getItem(adapterPosition).isSelect

                    notifyItemChanged(adapterPosition)

                    onItemClick.invoke()
                }
            }
        }
    }


    /**
     * Selects exactly the given amenities: items absent from the argument are deselected.
     */
    fun selectAmenities(amenities: List<Amenity>) {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            // The argument holds no nulls, so items with a null amenity always end up deselected.
            item.isSelect = amenities.contains(item.amenity)
        }

        // The callback fires even when no flag actually changed.
        onItemClick()

        notifyDataSetChanged()
    }

    fun getSelectedAmenities(): List<Amenity> {
        val selectedAmenities = mutableListOf<Amenity>()
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item.isSelect) {
                // A selected item with a null amenity is left out, and the result follows adapter
                // order.
                item.amenity?.let {
                    selectedAmenities.add(it)
                }
            }
        }

        return selectedAmenities
    }
}
