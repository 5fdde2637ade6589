/*
 * Binds one Property model into its row view and routes taps on the row to the click callback with
 * the model's id.
 */
package com.lanvinix.android.screens.properties

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.lanvinix.android.screens.properties.items.PropertyItem

class PropertyViewHolder<T : Property>(
    private val view: PropertyItem<T>,
    private val onItemClick: (Long) -> Unit,
    private val activity: FragmentActivity,
    private val userId: Long? = null
) : RecyclerView.ViewHolder(view) {

    fun bind(item: T) {
        view.setData(item, activity, userId)
        val id = item.modelId
        // The listener is replaced on each bind; a tap does nothing when the item is not clickable
        // or has no id.
        view.setOnClickListener {
            if (item.isClickable) {
                id?.let(onItemClick)
            }
        }
    }
}
