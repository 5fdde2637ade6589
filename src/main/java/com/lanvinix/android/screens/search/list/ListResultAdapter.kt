/*
 * Paged RecyclerView adapter that shows search apartments and, while a next page loads, one extra
 * progress row after them. Rows count as the same item when their ids match, and as unchanged when
 * they are equal. setNextPageLoading sets the flag that both getItemCount and getItemViewType
 * read. It then notifies the row just past the paged items, so the row count and the change
 * notices stay in step.
 */
package com.lanvinix.android.screens.search.list

import android.arch.paging.PagedListAdapter
import android.support.v4.app.FragmentActivity
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lanvinix.android.R
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.screens.properties.items.SearchApartmentItem
import com.lanvinix.android.screens.search.ApartmentViewHolder

class ListResultAdapter constructor(
    private val onApartmentClick: (propertyId: Long) -> Unit,
    private val onAddressClick: (propertyName: String) -> Unit,
    private val activity: FragmentActivity
) : PagedListAdapter<SearchApartment,RecyclerView.ViewHolder>(diffUtil){

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SearchApartment>() {

            override fun areItemsTheSame(
                oldItem: SearchApartment, newItem: SearchApartment
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SearchApartment, newItem: SearchApartment
            ): Boolean {
                return oldItem == newItem
            }
        }
        const val APARTMENT_TYPE = 1
        const val PROGRESS_TYPE = 2
    }

    private var isNextPageLoading = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            APARTMENT_TYPE -> {
                ApartmentViewHolder(
                    SearchApartmentItem(
                        activity
                    ), activity, onApartmentClick, onAddressClick
                )
            }
            PROGRESS_TYPE -> {
                ProgressViewHolder(parent.inflate(R.layout.item_next_page_progress))
            }
            else -> {
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows have nothing to bind, so only apartment rows are handled.
        when (getItemViewType(position)) {
            APARTMENT_TYPE -> {
                // The item view is created without a parent, so it gets its width (MATCH_PARENT,
                // -1) and height (WRAP_CONTENT, -2) here.
                val clp = LinearLayout.LayoutParams(-1, -2)
                val apartmentViewHolder = (holder as ApartmentViewHolder)
                apartmentViewHolder.itemView.layoutParams = clp
                val item = getItem(position)
                apartmentViewHolder.bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the progress row. For example, 20 apartments while loading
        // give itemCount 21, so position 20 is the progress row.
        return if (isNextPageLoading && position == itemCount - 1) {
            PROGRESS_TYPE
        } else {
            APARTMENT_TYPE
        }
    }

    override fun getItemCount(): Int {
        // The extra row exists only while the loading flag is set.
        return super.getItemCount() + if (isNextPageLoading) 1 else 0
    }

    fun setNextPageLoading(nextPageLoading: Boolean) {
        val wasLoading = isNextPageLoading
        isNextPageLoading = nextPageLoading
        // Nothing is notified when the state is unchanged, so repeated calls with the same value
        // are harmless.
        if (nextPageLoading != wasLoading) {
            if (wasLoading) {
                // super.getItemCount() counts only apartments, so it is the progress row's index.
                // That row is removed when loading ends and inserted when it starts.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        }
    }

    class ProgressViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
