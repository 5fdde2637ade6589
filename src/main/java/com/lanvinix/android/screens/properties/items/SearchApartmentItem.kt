/*
 * Renders one apartment search result as a list row, or a grey placeholder row when given null or
 * an apartment whose id is below 1. Each constructor inflates the same layout and sets up a
 * horizontal image gallery that snaps one picture at a time and shows a dot indicator. setData is
 * the single entry point: it first detaches the shared observer from any previously bound favorite
 * view model, then chooses the apartment path or the placeholder path. The apartment path fills
 * the price, badge, address, metrics and gallery, then subscribes the observer to the favorite
 * data for this id, so the heart icon follows favorite changes.
 */
package com.lanvinix.android.screens.properties.items

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.sync.FavoredSyncModel
import com.lanvinix.android.sync.FavoredSyncViewModel
import com.lanvinix.android.sync.SyncProvider
import com.lanvinix.android.widgets.CirclePagerIndicatorDecoration
import com.lanvinix.android.widgets.PreviewGalleryAdapter

import kotlinx.android.synthetic.main.item_apartment_search.view.*

import timber.log.Timber

class SearchApartmentItem : ConstraintLayout {

    /**
     * Remembers which view model the observer is attached to, so the next setData can detach it;
     * null while a placeholder is shown.
     */
    private var syncViewModel: FavoredSyncViewModel? = null

    /**
     * One observer instance is reused across bindings, because removeObserver in setData only
     * works with the same object that was registered. A null model leaves the icon's selected
     * state as it was.
     */
    private val observer = object : Observer<FavoredSyncModel> {
        override fun onChanged(model: FavoredSyncModel?) {
            if (model == null) return
            favorite.isSelected = model.isFavorite
        }
    }

    /**
     * All three constructors do identical setup, so a change to the gallery setup must be made in
     * each of them.
     */
    constructor(context: Context?) : super(context) {
        ConstraintLayout.inflate(this.context, R.layout.item_apartment_search, this)

        val llm = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        gallery.layoutManager = llm
        gallery.addItemDecoration(CirclePagerIndicatorDecoration(this.context))
        PagerSnapHelper().attachToRecyclerView(gallery)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        ConstraintLayout.inflate(this.context, R.layout.item_apartment_search, this)

        val llm = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        gallery.layoutManager = llm
        gallery.addItemDecoration(CirclePagerIndicatorDecoration(this.context))
        PagerSnapHelper().attachToRecyclerView(gallery)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ConstraintLayout.inflate(this.context, R.layout.item_apartment_search, this)

        val llm = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        gallery.layoutManager = llm
        gallery.addItemDecoration(CirclePagerIndicatorDecoration(this.context))
        PagerSnapHelper().attachToRecyclerView(gallery)
    }

    fun setData(searchApartment: SearchApartment?,
                activity: FragmentActivity,
                onApartmentClick: ((Long) -> Unit),
                onAddressClick: ((String) -> Unit)) {

        // Stop listening to the previously bound apartment before rebinding
        syncViewModel?.favoredSyncData?.removeObserver(observer)
        // Clearing this also disables the favorite click listener left from an earlier binding,
        // because that listener toggles through this field.
        syncViewModel = null

        if (searchApartment == null) {
            initPlaceholderState()
        } else {
            initApartmentState(searchApartment, activity, onApartmentClick, onAddressClick)
        }
    }

    private fun initApartmentState(searchApartment: SearchApartment,
                                   activity: FragmentActivity,
                                   onApartmentClick: ((Long) -> Unit),
                                   onAddressClick: ((String) -> Unit)) {

        val apartmentId = searchApartment.id.safe()
        // An id such as 0 or -5 is logged and shown as a placeholder instead of being bound.
        if (apartmentId < 1L) {
            Timber.e("Invalid apartment id: $apartmentId")
            return initPlaceholderState()
        }

        divider.isVisible = true

        price.background = ResourcesCompat.getDrawable(resources, R.drawable.badge_background_orange, null)
        // A null price leaves the text empty; otherwise the price is converted with toInt before
        // formatting, so any fractional part is dropped.
        price.text = searchApartment.price?.let {
            it.toInt().toCurrencyPrice(searchApartment.currency.toCurrencySymbol())
        }
        badgeTop.isVisible = searchApartment.promoted.safe()

        bindAddress(searchApartment.address?.shortAddress, onAddressClick)
        bindMetrics(searchApartment)
        bindGallery(searchApartment, apartmentId, onApartmentClick)
        bindFavorite(apartmentId, activity)
    }

    private fun bindFavorite(apartmentId: Long, activity: FragmentActivity) {
        favorite.setImageResource(R.drawable.ic_favorite_button_ripple)
        // Observing with the activity as lifecycle owner keeps this subscription until the
        // activity is destroyed or the next setData removes it.
        val favoredSyncViewModel = SyncProvider.getFavoredSyncViewModel(activity, apartmentId)
        favoredSyncViewModel.favoredSyncData.observe(activity, observer)
        syncViewModel = favoredSyncViewModel

        // The listener reads the field at click time rather than capturing the local, so after a
        // rebind it toggles the current model, or does nothing when the field is null.
        favorite.setOnClickListener {
            syncViewModel?.toggle(activity)
        }
    }

    private fun bindGallery(searchApartment: SearchApartment,
                            apartmentId: Long,
                            onApartmentClick: ((Long) -> Unit)) {

        // A fresh adapter on every bind means that when the pictures are null the gallery is empty
        // instead of showing the previous apartment's pictures.
        val adapter = PreviewGalleryAdapter { onApartmentClick(apartmentId) }
        gallery.adapter = adapter

        if (searchApartment.apartmentPictures != null) {
            adapter.submitList(searchApartment.apartmentPictures)
        }
    }

    private fun bindAddress(shortAddress: String?, onAddressClick: ((String) -> Unit)) {
        addressPlaceholder.isInvisible = true
        address.isVisible = true
        // When shortAddress is null, the text and click listener are cleared.
        address.text = null
        address.setOnClickListener(null)
        shortAddress?.run {
            address.text = this
            address.setOnClickListener { onAddressClick(shortAddress) }
        }
    }

    private fun bindMetrics(searchApartment: SearchApartment) {
        metrics.isVisible = true
        metrics.setData(searchApartment.bedrooms, searchApartment.baths, searchApartment.space)
        metricsPlaceholder.isInvisible = true
    }

    /**
     * Hidden views use isInvisible so they keep their space in the layout, and the gallery adapter
     * is dropped to clear the old pictures.
     */
    private fun initPlaceholderState() {
        divider.isInvisible = true

        price.background = ResourcesCompat.getDrawable(resources, R.drawable.badge_background, null)
        price.text = null
        badgeTop.isVisible = false

        favorite.setImageResource(R.drawable.ic_favorite_button_placeholder)

        address.isInvisible = true
        addressPlaceholder.isVisible = true

        metrics.isInvisible = true
        metricsPlaceholder.isVisible = true

        gallery.adapter = null
    }
}
