/*
 * Feeds a RecyclerView with apartment photos, and falls back to a single "no picture" image when
 * there are none. getItemCount and getItemViewType together turn an empty or null list into one
 * placeholder row at position 0. That row is tracked by the noPhoto flag, which submitList keeps
 * in step with the latest list. Photo rows use ProgressImage views that load each item's small
 * thumbnail and report taps through onPhotoClick. The placeholder row is a plain ImageView filled
 * through Glide.
 */
package com.lanvinix.android.widgets

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanvinix.android.R
import com.lanvinix.android.model.api.apartment.ApartmentPicturesItem

class PreviewGalleryAdapter(
    private val onPhotoClick: (ApartmentPicturesItem) -> Unit
) : ListAdapter<ApartmentPicturesItem, RecyclerView.ViewHolder>(diffUtil) {

    companion object {
        private const val TYPE_PHOTO = 1
        private const val TYPE_PLACEHOLDER = 2

        val diffUtil: DiffUtil.ItemCallback<ApartmentPicturesItem> =
            object : DiffUtil.ItemCallback<ApartmentPicturesItem>() {

                override fun areItemsTheSame(
                    oldItem: ApartmentPicturesItem,
                    newItem: ApartmentPicturesItem
                ): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: ApartmentPicturesItem,
                    newItem: ApartmentPicturesItem
                ): Boolean =
                    oldItem.id == newItem.id
            }
    }

    /**
     * Holds the ImageView built for TYPE_PLACEHOLDER; bind casts itemView, so it works only with
     * the view that onCreateViewHolder creates for that type.
     */
    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind() {
            Glide.with(itemView)
                .load(R.drawable.ic_no_picture)
                .apply(RequestOptions().centerCrop())
                .into(itemView as ImageView)
        }
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * A missing imageThumbs or apartmentSmall passes a null URL on to ProgressImage. The error
         * placeholder set here replaces the grey one set when the view was created.
         */
        fun bind(apartmentPicturesItem: ApartmentPicturesItem) {
            (itemView as ProgressImage).setErrorPlaceholder(R.drawable.ic_no_picture)
            (itemView as ProgressImage).setImageUrl(apartmentPicturesItem.imageThumbs?.apartmentSmall)
        }
    }

    /**
     * Starts true, so a fresh adapter shows the placeholder row before any submitList:
     * getItemCount gives 1 and position 0 is TYPE_PLACEHOLDER.
     */
    private var noPhoto = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PHOTO -> {
                val image = ProgressImage(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundResource(R.color.grey_background)
                    setErrorPlaceholder(R.color.grey_background)
                }
                PhotoViewHolder(image)
            }
            TYPE_PLACEHOLDER -> {
                val image = ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                PlaceholderViewHolder(image)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on getItemViewType, not on the holder's class. The placeholder branch never
        // calls getItem, since an empty list has no item at position 0.
        when (getItemViewType(position)) {
            TYPE_PHOTO -> with(holder as PhotoViewHolder) {
                val item = getItem(position)

                bind(item)
                // The listener captures the item bound now; rebinding the holder to another
                // position replaces it.
                holder.itemView.setOnClickListener { onPhotoClick(item) }
            }
            TYPE_PLACEHOLDER -> {
                (holder as PlaceholderViewHolder).bind()
            }
        }
    }

    // An empty list still shows one placeholder item
    override fun getItemCount(): Int {
        return if (super.getItemCount() == 0) 1 else super.getItemCount()
    }

    /**
     * Only position 0 can be the placeholder, and only while noPhoto is set; after a non-empty
     * submit every position is TYPE_PHOTO.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0 && noPhoto) TYPE_PLACEHOLDER
        else TYPE_PHOTO

    override fun submitList(list: List<ApartmentPicturesItem>?) {
        // The placeholder is no item of the list, so the differ can't add or remove it: when it
        // comes or goes, the list is set at once and every row is rebound.
        val placeholderChanges = noPhoto != list.isNullOrEmpty()
        if (placeholderChanges) super.submitList(null)
        super.submitList(list)
        // Updated before notifyDataSetChanged, so the rebind reads the new view types.
        noPhoto = if (list == null) {
            true
        } else {
            list.isEmpty()
        }
        if (placeholderChanges) notifyDataSetChanged()
    }
}
