/*
 * Shows Property rows in a RecyclerView, diffing each submitted list and building every row view
 * through Properties by its view type. It keeps the last submitted list so that one item can be
 * removed by resubmitting the list without it. Each new holder gets the click callback and the
 * current user id.
 */
package com.lanvinix.android.screens.properties

import android.support.v4.app.FragmentActivity
import android.support.v7.recyclerview.extensions.ListAdapter
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lanvinix.android.R
import com.lanvinix.android.screens.properties.items.PropertyItem

class PropertyPageAdapter<T : Property>(
    private val fragmentActivity: FragmentActivity,
    private val onItemClick: ((Long) -> Unit)
) : ListAdapter<T, PropertyViewHolder<T>>(PropertiesDiffUtilCallback<T>()) {

    private var list: List<T>? = null
    /**
     * Read only when a holder is created, so calling setUserId later does not reach holders that
     * were already built.
     */
    private var userId: Long? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder<T> {
        val item = Properties.getItemByViewType(viewType).newItem(fragmentActivity) as PropertyItem<T>
        item.apply {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val margin = fragmentActivity.resources.getDimensionPixelOffset(R.dimen.margin_xsmall)
            params.setMargins(margin, 0, margin, 0)

            layoutParams = params
        }

        return PropertyViewHolder(item, onItemClick, fragmentActivity, userId)
    }

    override fun onBindViewHolder(holder: PropertyViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType

    public override fun getItem(position: Int): T = super.getItem(position)

    override fun submitList(list: List<T>?) {
        super.submitList(list)
        this.list = list
    }

    fun deleteItem(item: T) {
        list?.let {
            // List minus drops only the first element equal to item; nothing happens before any
            // list has been submitted.
            val updatedList = it - item
            submitList(updatedList)
        }
    }

    fun setUserId(userId: Long?) {
        this.userId = userId
    }
}
