/*
 * Feeds a RecyclerView of apartment photo thumbnails from an in-memory list of PhotoItem and keeps
 * a selection flag on each item. Callers change the list through the add, swap, toggle and delete
 * methods, and each ends with a matching notify call so the RecyclerView redraws. Binding shows
 * the thumbnail, a check mark for selected items and a cover label on the first position. Clicks
 * reach a single listener as adapter positions, and the ViewHolder also offers elevation-and-scale
 * animations for a held card.
 */
package com.lanvinix.android.screens.landlord.create.creation.overview.photos

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.support.design.card.MaterialCardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.widgets.ProgressImage
import java.util.ArrayList
import java.util.Collections

class ApartmentPhotosAdapter : RecyclerView.Adapter<ApartmentPhotosAdapter.ViewHolder>() {

    /**
     * Each ViewHolder captures this when it is created, so it must be set before holders exist;
     * holders created earlier keep the old value.
     */
    private var clickListener: ((Int) -> Unit)? = null
    private val items = ArrayList<PhotoItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentPhotosAdapter.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_photo), clickListener)
    }

    override fun onBindViewHolder(holder: ApartmentPhotosAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.clickListener = listener
    }

    /**
     * With withClear the new items replace the list, otherwise they are appended; in both cases
     * the whole list is redrawn.
     */
    fun addItems(newItems: List<PhotoItem>, withClear: Boolean = false) {
        if (withClear) {
            items.clear()
        }

        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Only a move is notified, so moved views are not rebound and their cover labels change only
     * through updateCoverLabel.
     */
    fun swap(fromPosition: Int, toPosition: Int) {
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Flips isSelect in place; a position outside the list throws.
     */
    fun changeItemSelection(position: Int) {
        items[position].run {
            isSelect = !isSelect
        }
        notifyItemChanged(position)
    }

    fun clearAllSelection() {
        items.forEach { it.isSelect = false }
        notifyDataSetChanged()
    }

    fun getSelectedItemsCount(): Int = items.count { it.isSelect }

    fun getSelectedItems(): List<PhotoItem> = items.filter { it.isSelect }

    /**
     * removeAll matches by data-class equality, so every item equal to a selected one is removed
     * too.
     */
    fun deleteSelectedItems() {
        items.filter { it.isSelect }.also {
            items.removeAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so it reflects later changes.
     */
    fun getItems(): List<PhotoItem> {
        return items
    }

    class ViewHolder(itemView: View, private val clickListener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {

        private val cardView by itemView.bind<MaterialCardView>(R.id.card_view)
        private val imageMain by itemView.bind<ProgressImage>(R.id.image_main)
        private val textCover by itemView.bind<TextView>(R.id.text_cover)
        private val imageCheck by itemView.bind<ImageView>(R.id.image_check)

        fun bind(photoItem: PhotoItem) {
            imageMain.setImageUrl(photoItem.picture?.imageThumbs?.apartmentSmall, true,
                    ProgressImage.Transformation.FIT_CENTER)
            imageCheck.visibility = if (photoItem.isSelect) View.VISIBLE else View.GONE

            updateCoverLabel()
            itemView.setOnClickListener { clickListener?.invoke(adapterPosition) }
        }

        fun updateCoverLabel() {
            // Only the item at adapter position 0 shows the cover label.
            textCover.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE
        }

        /**
         * These change only elevation and scale; the check mark follows isSelect alone.
         */
        fun selectItem() {
            cardView.cardElevation = itemView.context.resources.getDimension(R.dimen.card_elevation)
            scaleAnimate(itemView, 0.9f)
        }

        fun unSelectItem() {
            cardView.cardElevation = 0f
            scaleAnimate(itemView, 1f)
        }

        /**
         * Animates both scale axes from their current values to scaleValue over 500 ms.
         */
        private fun scaleAnimate(view: View, scaleValue: Float) {
            ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("scaleX", scaleValue),
                    PropertyValuesHolder.ofFloat("scaleY", scaleValue)).apply {
                duration = 500
                start()
            }
        }
    }
}
