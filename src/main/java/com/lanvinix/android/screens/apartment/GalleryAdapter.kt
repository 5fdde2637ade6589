/*
 * Feeds a RecyclerView with apartment photo thumbnails, or with a single placeholder image when
 * there are none. ListAdapter diffs submitted lists by item id. The noPhoto flag, updated in
 * submitList, makes getItemCount report one row and getItemViewType mark row 0 as the placeholder.
 * Taps on photo rows pass the bound item to onPhotoClick.
 */
package com.lanvinix.android.screens.apartment

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lanvinix.android.R
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem
import com.lanvinix.android.widgets.ProgressImage

/**
 * Apartment photo gallery adapter.
 */
class GalleryAdapter(
    private val onPhotoClick: (ApartmentPicturesItem) -> Unit
) : ListAdapter<ApartmentPicturesItem, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Indicate if it is empty due to no photos
     */
    private var noPhoto = true

    /**
     * Rounded corners
     */
    private val transformation = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transforms(CenterCrop(), RoundedCorners(16))

    companion object {
        private const val TYPE_PHOTO = 1
        private const val TYPE_PLACEHOLDER = 2

        // Rows count as the same when their ids match, and they are redrawn only when the items
        // are unequal by equals.
        val diffUtil = object : DiffUtil.ItemCallback<ApartmentPicturesItem>() {
            override fun areItemsTheSame(
                oldItem: ApartmentPicturesItem,
                newItem: ApartmentPicturesItem
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ApartmentPicturesItem,
                newItem: ApartmentPicturesItem
            ): Boolean = oldItem == newItem

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            TYPE_PHOTO -> PhotoViewHolder(parent.inflate(R.layout.item_gallery))
            // The placeholder is a plain ImageView filling the parent, with no inflated layout.
            TYPE_PLACEHOLDER -> PlaceholderViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                },
                transformation
            )
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_PHOTO -> {
                getItem(position).let { item ->
                    (holder as PhotoViewHolder).bind(item)
                    // The listener is set on every bind so it captures the item now at this
                    // position, not one from an earlier bind of a recycled holder.
                    holder.itemView.setOnClickListener { onPhotoClick(item) }
                }
            }
            TYPE_PLACEHOLDER -> {
                (holder as PlaceholderViewHolder).bind()
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty or unset list still yields one row, which getItemViewType turns into the
        // placeholder.
        return if (super.getItemCount() == 0) 1 else super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        // noPhoto is checked as well as the position, because row 0 of a real list must stay a
        // photo.
        return if (position == 0 && noPhoto) TYPE_PLACEHOLDER else TYPE_PHOTO
    }

    override fun submitList(list: List<ApartmentPicturesItem>?) {
        // The placeholder is no item of the list, so the differ can't add or remove it: when it
        // comes or goes, the list is set at once and every row is rebound.
        val placeholderChanges = noPhoto != list.isNullOrEmpty()
        // Example: noPhoto is true and three photos arrive. The list is cleared, then the three
        // items are submitted, noPhoto turns false and getItemCount returns 3. If an empty list
        // arrives while noPhoto is already true, both extra steps are skipped and the single
        // placeholder row stays.
        if (placeholderChanges) super.submitList(null)
        super.submitList(list)
        // A null list counts as no photos.
        noPhoto = list?.isEmpty() ?: true
        if (placeholderChanges) notifyDataSetChanged()
    }

    /**
     * [RecyclerView.ViewHolder] representing photo of the apartment
     */
    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(apartmentPicturesItem: ApartmentPicturesItem) {
            // Loads the small thumbnail URL, which is null when the item has no thumbs.
            itemView.findViewById<ProgressImage>(R.id.image).setImageUrl(
                apartmentPicturesItem.imageThumbs?.apartmentSmall,
                thumbEnabled = true,
                transformation = ProgressImage.Transformation.ROUNDED_CORNERS
            )
        }
    }

    /**
     * [RecyclerView.ViewHolder] which is shown when there is no photo
     */
    class PlaceholderViewHolder(
        view: View,
        private val transformation: RequestOptions
    ) : RecyclerView.ViewHolder(view) {

        fun bind() {
            // Applies the adapter's options: center crop, then rounded corners of radius 16, with
            // only source data cached on disk.
            Glide.with(itemView)
                .load(R.drawable.ic_no_picture)
                .apply(transformation)
                .into(itemView as ImageView)
        }
    }
}
