/*
 * Binds an Apartment to a card that shows its first picture, address, metrics, price badge and a
 * favorite toggle. setData checks the id first. It then detaches the shared observer from the
 * previous favorite-sync view model, fills the views, and subscribes the observer to the view
 * model for this property id. A reused card therefore reacts only to the property it shows now.
 * Removed listings get a tint overlay and a gray badge with the removed text in place of the
 * price.
 */
package com.lanvinix.android.screens.properties.items

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.sync.FavoredSyncModel
import com.lanvinix.android.sync.FavoredSyncViewModel
import com.lanvinix.android.sync.SyncProvider
import com.lanvinix.android.widgets.ApartmentMetricsView
import com.lanvinix.android.widgets.ProgressImage
import timber.log.Timber

class ApartmentItem(context: Context) : PropertyItem<Apartment>(context) {
    private var syncViewModel: FavoredSyncViewModel? = null
    /**
     * One observer instance is reused across setData calls so it can be removed from the previous
     * view model before it is attached to the next one. It ignores null models and only copies the
     * favorite flag into the button's selected state.
     */
    private val observer = object : Observer<FavoredSyncModel> {
        override fun onChanged(model: FavoredSyncModel?) {
            model ?: return
            val button = findViewById<ImageButton>(R.id.buttonFavorite)
            button.isSelected = model.isFavorite
        }
    }

    init {
        CardView.inflate(context, R.layout.item_apartment, this)
        radius = resources.getDimension(R.dimen.card_corner_radius)
        cardElevation = 0f
    }

    override fun setData(property: Apartment, activity: FragmentActivity, userId: Long?) {
        val propertyId = property.id.safe()
        // An id below 1, such as 0, logs an error and returns before any view or observer is
        // touched, so the card keeps the previous property's content and favorite subscription.
        if (propertyId < 1) {
            Timber.e("Invalid property id = $property")
            return
        }
        // This must run before the new observe call; without it a recycled card would keep getting
        // favorite updates for the property it showed before.
        syncViewModel?.favoredSyncData?.removeObserver(observer)

        // set image
        if (property.apartmentPictures?.isNotEmpty() == true) {
            // The error placeholder is set before the URL so that a failed load of the first
            // picture's small thumbnail falls back to the no-picture drawable.
            findViewById<ProgressImage>(R.id.imageMain).setErrorPlaceholder(R.drawable.ic_no_picture)
            findViewById<ProgressImage>(R.id.imageMain).setImageUrl(property.apartmentPictures!![0].imageThumbs?.apartmentSmall)
        } else {
            findViewById<ProgressImage>(R.id.imageMain).showEmptyPlaceholder()
        }

        val currencySymbol = property.currency.toCurrencySymbol()

        findViewById<TextView>(R.id.textAddress).text = property.address?.shortAddress
        findViewById<ApartmentMetricsView>(R.id.metrics).setData(property.bedrooms, property.baths, property.space)

        val syncViewModel = SyncProvider.getFavoredSyncViewModel(activity, propertyId)
        syncViewModel.favoredSyncData.observe(activity, observer)
        this.syncViewModel = syncViewModel

        // The lambda captures the local view model from this call, so each click toggles the
        // favorite for the property bound here.
        findViewById<ImageButton>(R.id.buttonFavorite).setOnClickListener { syncViewModel.toggle(activity) }

        // check removed
        val removed = property.deleted == true

        // set removed tint
        findViewById<View>(R.id.tintView).visibility = if (removed) View.VISIBLE else View.GONE

        // set removed color
        findViewById<TextView>(R.id.textPrice).setBackgroundResource(if (removed) R.drawable.badge_background_gray else R.drawable.badge_background_orange)

        // set price text
        findViewById<TextView>(R.id.textPrice).text = if (removed) context.getString(R.string.removed) else property.price?.toInt().toCurrencyPrice(currencySymbol)
    }
}
