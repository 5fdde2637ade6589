/*
 * Shows paged competitor items in a RecyclerView, one data-binding row per item. Each row is tied
 * to the fragment's lifecycle and gets the item, its 1-based position, the current currency and
 * the offer view model. PagedListAdapter uses diffUtil to work out row changes when a new list is
 * submitted.
 */
package com.lanvinix.android.screens.apply.offer.competitor

import android.arch.paging.PagedListAdapter
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvinix.android.databinding.ViewCompetitorItemBinding
import com.lanvinix.android.model.api.apply.CompetitorItem
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel

class CompetitorListAdapter(
    private val owner: Fragment,
    private val offerViewModel: ApplyOfferViewModel
) : PagedListAdapter<CompetitorItem, CompetitorListAdapter.CompetitorItemHolder>(diffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitorItemHolder {
        return ViewCompetitorItemBinding
            .inflate(LayoutInflater.from(parent.context!!), parent, false)
            .apply {
                // Lets LiveData used in the row layout update while the fragment's lifecycle is
                // active.
                setLifecycleOwner(owner)
            }.let { CompetitorItemHolder(it) }
    }

    override fun onBindViewHolder(holder: CompetitorItemHolder, position: Int) {
        holder.binding.apply {
            // getItem can return null while a placeholder is shown, so competitor may be null.
            competitor = getItem(position)
            // Rows are numbered from 1, so adapter position 0 shows 1.
            this.position = position + 1
            // Read once at bind time, so a later currency change shows only in rows bound after
            // it.
            currency = this@CompetitorListAdapter.offerViewModel.currency.value as String?
            offerViewModel = this@CompetitorListAdapter.offerViewModel
        }
    }

    class CompetitorItemHolder(val binding: ViewCompetitorItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Both checks use equals, so an item whose content changes counts as a different item
         * rather than an updated one.
         */
        val diffUtil: DiffUtil.ItemCallback<CompetitorItem> = object : DiffUtil.ItemCallback<CompetitorItem>() {
            override fun areContentsTheSame(
                oldItem: CompetitorItem,
                newItem: CompetitorItem
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: CompetitorItem,
                newItem: CompetitorItem
            ): Boolean = oldItem == newItem
        }
    }
}
