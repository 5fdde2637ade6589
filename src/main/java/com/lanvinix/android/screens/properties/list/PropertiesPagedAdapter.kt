/*
 * Shows properties from a PagedList, and PropertiesDiffUtilCallback works out the changes each
 * time a new list is submitted. Side and bottom margins are fixed when a view is created, while
 * onBindViewHolder gives a top margin only at position 0, because holders are reused at other
 * positions. An optional onBind hook sees each item before it is bound, and getItemByPropertyId
 * looks an item up by its modelId.
 */
package com.lanvinix.android.screens.properties.list

import android.arch.paging.PagedListAdapter
import android.support.v4.app.FragmentActivity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import com.lanvinix.android.R
import com.lanvinix.android.screens.properties.Properties
import com.lanvinix.android.screens.properties.PropertiesDiffUtilCallback
import com.lanvinix.android.screens.properties.Property
import com.lanvinix.android.screens.properties.PropertyViewHolder
import com.lanvinix.android.screens.properties.items.PropertyItem

class PropertiesPagedAdapter<T: Property> (
        private val fragmentActivity: FragmentActivity,
        private val onBind: ((T) -> Unit)?,
        private val onItemClick: (Long) -> Unit
) :
        PagedListAdapter<T, PropertyViewHolder<T>>(PropertiesDiffUtilCallback()) {

    override fun getItemViewType(position: Int): Int {
        // A position whose item is null, such as a page not yet loaded, has no view type, so it
        // throws instead of guessing one.
        return getItem(position)?.viewType ?: throw IllegalArgumentException("item is null at position $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder<T> {
        val baseMargin = parent.resources.getDimensionPixelOffset(R.dimen.margin_large)
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // The top margin stays 0 here and is set per position in onBindViewHolder.
        params.setMargins(baseMargin, 0, baseMargin, baseMargin)
        val item = Properties.getItemByViewType(viewType).newItem.invoke(fragmentActivity) as PropertyItem<T>
        item.layoutParams = params
        return PropertyViewHolder(item, onItemClick, fragmentActivity)
    }

    fun getItemByPropertyId(id: Long): T? {
        // Scans positions in order and returns the first item whose modelId matches, or null if
        // none of the items it can get matches.
        repeat(itemCount) { number ->
            val item = getItem(number)
            if (item?.modelId == id) {
                return item
            }
        }
        return null
    }

    override fun onBindViewHolder(holder: PropertyViewHolder<T>, position: Int) {
        // When the view's params are not MarginLayoutParams, the margin step is skipped. With a
        // bottom margin of 16 px, position 0 gets a 16 px top margin and every other position gets
        // 0, so the gaps between items come only from bottom margins.
        val params = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        // Only the first item gets a top margin
        params?.topMargin = when (position) {
            0 -> params!!.bottomMargin
            else -> 0
        }
        val item = getItem(position)
        item?.let {
            // The hook runs before holder.bind for each non-null item. A null item leaves the
            // holder showing whatever it was last bound to.
            onBind?.invoke(it)
            holder.bind(it)
        }
    }
}
