/*
 * Shows one DetailApartment as a rounded, flat card using the landlord item layout, but with no
 * status badge or notification count. The init block inflates that layout, and setData then fills
 * the picture, address and unit number, or leaves the card untouched when the id is rejected.
 */
package com.lanvinix.android.screens.properties.items

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.widgets.NotificationView
import com.lanvinix.android.widgets.ProgressImage
import timber.log.Timber

class DetailApartmentItem(
        context: Context
) : PropertyItem<DetailApartment>(context) {
    /**
     * These views come from R.layout.item_property_landlord, so that layout must define every one
     * of these ids.
     */
    private val imageMain: ProgressImage by bind(R.id.image_main)
    private val viewNotification: NotificationView by bind(R.id.notification_view)
    private val textStatus: TextView by bind(R.id.text_status)
    private val textAddress: TextView by bind(R.id.text_address)
    private val textApartmentNumber: TextView by bind(R.id.text_apartment_number)

    init {
        View.inflate(context, R.layout.item_property_landlord, this)
        // The corner radius comes from a shared dimension, and zero elevation keeps the card flat,
        // the same as the other property cards.
        radius = resources.getDimension(R.dimen.card_corner_radius)
        cardElevation = 0f
    }

    override fun setData(property: DetailApartment, activity: FragmentActivity, userId: Long?) {
        // An id below 1 is logged with the whole property, and the method returns before touching
        // any view, so the card keeps whatever it showed before.
        if (property.id.safe() < 1L) {
          Timber.e("Invalid property id = $property")
          return
        }

        val pictures = property.apartmentPictures
        if (pictures?.isNotEmpty() == true) {
            // The error placeholder is set before the URL so that it is in place if loading the
            // first picture's small thumbnail fails.
            imageMain.setErrorPlaceholder(R.drawable.ic_no_picture)
            imageMain.setImageUrl(pictures[0].imageThumbs?.apartmentSmall)
        } else {
            imageMain.showEmptyPlaceholder()
        }

        textAddress.text = property.address?.shortAddress
        // INVISIBLE, unlike GONE, keeps the unit line's space in the layout.
        textApartmentNumber.visibility = if (property.address?.apartmentNumber == null) View.INVISIBLE else View.VISIBLE
        // The text is formatted even when the number is null; only the visibility set above
        // decides whether it is seen.
        textApartmentNumber.text = resources.getString(R.string.apartment_detail_unit, property.address?.apartmentNumber)

        // This item has no badge or counter, so both are hidden on every call.
        viewNotification.visibility = View.GONE
        textStatus.visibility = View.GONE
    }
}
