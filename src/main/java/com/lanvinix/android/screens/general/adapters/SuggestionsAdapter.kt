/*
 * Shows place suggestions, either Places autocomplete predictions or popular cities, as single
 * text rows and passes the tapped item to onCityClick. The diff callback identifies rows by
 * placeId, and itemType picks one layout for every row.
 */
package com.lanvinix.android.screens.general.adapters

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.model.api.search.PopularCity

class SuggestionsAdapter<T>(
        private val itemType: Int,
        private val onCityClick: (T) -> Unit
) : ListAdapter<T, SuggestionsAdapter<T>.ViewHolder>(object : DiffUtil.ItemCallback<T>() {

    /**
     * Two items are the same place when they have the same placeId; comparing any other class, or
     * a prediction with a city, throws instead of returning false.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when {
        oldItem is AutocompletePrediction && newItem is AutocompletePrediction ->
            oldItem.placeId == newItem.placeId
        oldItem is PopularCity && newItem is PopularCity -> oldItem.placeId == newItem.placeId
        else -> throw UnsupportedOperationException("Unsupported item class")
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

}) {
    companion object {
        const val ITEM_TYPE_DARK: Int = 1
        const val ITEM_TYPE_LIGHT: Int = 2
    }

    // The viewType argument is ignored, and any itemType other than the two constants throws when
    // the first row is created.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (itemType) {
        ITEM_TYPE_DARK -> ViewHolder(parent.inflate(R.layout.item_suggest_dark))
        ITEM_TYPE_LIGHT -> ViewHolder(parent.inflate(R.layout.item_suggest_light))
        else -> throw IllegalArgumentException("Unknown item type: $itemType")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textTitle by itemView.bind<TextView>(R.id.text_title)

        fun bind(item: T) {
            // Predictions show their full text with no style on matched parts; any other item type
            // leaves the recycled row's title as it was.
            when (item) {
                is AutocompletePrediction -> textTitle.text = item.getFullText(null)
                is PopularCity -> textTitle.text = item.name
            }
            // The listener is set again on every bind, so a recycled row reports its current item.
            itemView.setOnClickListener { onCityClick(item) }
        }
    }
}
