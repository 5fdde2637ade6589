/*
 * Shows a fixed list of amenities in a RecyclerView, with each row inflated from the item_amenity
 * layout. The adapter passes the Amenity at each position to its view holder, which writes that
 * amenity's image resource and text into the row.
 */
package com.lanvinix.android.screens.apartment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lanvinix.android.R
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.model.api.apartment.Amenity

class AmenitiesAdapter(private val amenities: List<Amenity>) : RecyclerView.Adapter<AmenitiesAdapter.AmenityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        return AmenityViewHolder(parent.inflate(R.layout.item_amenity))
    }

    override fun getItemCount(): Int {
        return amenities.size
    }

    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so indexing the constructor
        // list directly stays in range.
        holder.bind(amenities[position])
    }

    class AmenityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(amenity: Amenity) {
            itemView.findViewById<ImageView>(R.id.amenity_image).setImageResource(amenity.apartmentImage)
            itemView.findViewById<TextView>(R.id.amenity_text).setText(amenity.text)
        }
    }
}
