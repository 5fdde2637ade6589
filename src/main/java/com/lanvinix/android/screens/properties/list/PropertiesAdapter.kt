/*
 * Shows a list of properties in a RecyclerView that only grows through addItems. Each item's
 * viewType chooses the item view, built through Properties.getItemByViewType and wrapped in a
 * PropertyViewHolder together with the click callback and the optional current user id. Margins
 * are set per position when an item is bound, so appending items also rebinds the item that was
 * last before.
 */
package com.lanvinix.android.screens.properties.list

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import com.lanvinix.android.R
import com.lanvinix.android.screens.properties.Properties
import com.lanvinix.android.screens.properties.Property
import com.lanvinix.android.screens.properties.PropertyViewHolder
import com.lanvinix.android.screens.properties.items.PropertyItem

class PropertiesAdapter<T : Property>(
        private val activity: FragmentActivity,
        private val currentUserId: Long? = null,
        private val onItemClick: (Long) -> Unit
) : RecyclerView.Adapter<PropertyViewHolder<T>>() {

    private val apartments = mutableListOf<T>()

    override fun getItemCount() = apartments.size

    override fun getItemViewType(position: Int) = apartments[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder<T> {
        // viewType comes from getItemViewType, so the view created here matches the kind of item
        // stored at that position.
        val item = Properties.getItemByViewType(viewType).newItem.invoke(activity) as PropertyItem<T>
        return PropertyViewHolder(item, onItemClick, activity, currentUserId)
    }

    override fun onBindViewHolder(holder: PropertyViewHolder<T>, position: Int) {
        // New params are built on every bind because the bottom margin depends on whether the
        // position is currently the last one, and that changes as items are appended.
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        holder.itemView.apply {
            val baseMargin = resources.getDimensionPixelOffset(R.dimen.margin_large)
            // Only the last item gets a bottom margin
            val bottomMargin = if (apartments.size - 1 == position) baseMargin else 0
            // With three items, position 2 gets baseMargin on all four sides, while positions 0
            // and 1 get no bottom margin.
            params.setMargins(baseMargin, baseMargin, baseMargin, bottomMargin)
            layoutParams = params
        }
        val item = apartments[position]
        holder.bind(item)
    }

    fun addItems(items: List<T>) {
        apartments.addAll(items)
        // If the list held 3 items and 2 are added, size becomes 5 and the inserted range starts
        // at 3 with a count of 2. The former last item, index 5 - 2 - 1 = 2, is then rebound, but
        // only when the list was not empty before. With an empty items list, nothing is inserted
        // and only the current last item is rebound.
        notifyItemRangeInserted(apartments.size - items.size, items.size)
        // Rebind the previous last item so its bottom margin is updated
        if (apartments.size > items.size) notifyItemChanged(apartments.size - items.size - 1)
    }
}
