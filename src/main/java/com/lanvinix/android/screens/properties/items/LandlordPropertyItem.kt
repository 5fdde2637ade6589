/*
 * Shows an ApartmentLandlord as a rounded, flat card with its first picture, address, unit number,
 * a coloured listing-status badge and a notification count. setData takes the picture, address and
 * status from the nested detailApartment and the count from counters. Each part is skipped when
 * its source object is null, and the views it would fill keep their previous content. The layout
 * is the same one DetailApartmentItem inflates, so both classes bind the same view ids.
 */
package com.lanvinix.android.screens.properties.items

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.content.res.AppCompatResources
import android.view.View
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.model.api.apartment.ApartmentLandlord
import com.lanvinix.android.model.api.apartment.ApartmentListingStatus
import com.lanvinix.android.widgets.NotificationView
import com.lanvinix.android.widgets.ProgressImage

class LandlordPropertyItem(
        context: Context
) : PropertyItem<ApartmentLandlord>(context) {
    private val imageMain: ProgressImage by bind(R.id.image_main)
    private val viewNotification: NotificationView by bind(R.id.notification_view)
    private val textStatus: TextView by bind(R.id.text_status)
    private val textAddress: TextView by bind(R.id.text_address)
    private val textApartmentNumber: TextView by bind(R.id.text_apartment_number)

    init {
        View.inflate(context, R.layout.item_property_landlord, this)
        radius = resources.getDimension(R.dimen.card_corner_radius)
        cardElevation = 0f
    }

    override fun setData(property: ApartmentLandlord, activity: FragmentActivity, userId: Long?) {
        // Everything in this block depends on detailApartment; when it is null the image, address,
        // unit line and badge are left unchanged.
        property.detailApartment?.let { apartment ->
            val pictures = apartment.apartmentPictures
            if (pictures?.isNotEmpty() == true) {
                imageMain.setErrorPlaceholder(R.drawable.ic_no_picture)
                imageMain.setImageUrl(pictures[0].imageThumbs?.apartmentSmall)
            } else {
                imageMain.showEmptyPlaceholder()
            }

            textAddress.text = apartment.address?.shortAddress
            textApartmentNumber.visibility = if (apartment.address?.apartmentNumber == null) View.INVISIBLE else View.VISIBLE
            textApartmentNumber.text = resources.getString(R.string.apartment_detail_unit, apartment.address?.apartmentNumber)

            // The drawable is wrapped and mutated so that tinting it does not change the shared
            // state of other drawables loaded from the same resource.
            val badge = AppCompatResources.getDrawable(context, R.drawable.badge_background)?.let { DrawableCompat.wrap(it).mutate() }
            textStatus.visibility = View.VISIBLE
            // RENTED gives a green badge and EXPIRED a rusty one; any other status, including
            // null, hides the label.
            when {
                apartment.listingStatus == ApartmentListingStatus.RENTED -> {
                    badge?.setTint(ContextCompat.getColor(context, R.color.green))
                    textStatus.setText(R.string.property_st_rented)
                }
                apartment.listingStatus == ApartmentListingStatus.EXPIRED -> {
                    badge?.setTint(ContextCompat.getColor(context, R.color.rusty))
                    textStatus.setText(R.string.property_st_expired)
                }
                else -> textStatus.visibility = View.GONE
            }
            // The badge is assigned in every case, and it stays untinted when the label is hidden.
            textStatus.background = badge
        }

        property.counters?.let {
            // Only the count text is set here; the notification view's visibility is left as the
            // layout defines it.
            viewNotification.setText(it.notificationCount.toString())
        }
    }
}
