/*
 * Shows an ApartmentPlace as a rounded, flat card with its first picture, address, unit number,
 * monthly rent and a contract count. Its views are reached through synthetic accessors generated
 * from item_property_place rather than bind. Each section of setData runs only when its source
 * object is non-null.
 */
package com.lanvinix.android.screens.properties.items

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.View
import com.lanvinix.android.R
import com.lanvinix.android.extention.toCurrencyPrice
import com.lanvinix.android.extention.toCurrencySymbol
import com.lanvinix.android.model.api.apartment.ApartmentPlace
import kotlinx.android.synthetic.main.item_property_place.view.*

class PlacePropertyItem(
        context: Context
) : PropertyItem<ApartmentPlace>(context) {
    init {
        inflate(context, R.layout.item_property_place, this)
        radius = resources.getDimension(R.dimen.card_corner_radius)
        cardElevation = 0f
    }

    override fun setData(property: ApartmentPlace, activity: FragmentActivity, userId: Long?) {
        property.detailApartment?.let { apartment ->
            val pictures = apartment.apartmentPictures
            if (pictures?.isNotEmpty() == true) {
                imageMain.setErrorPlaceholder(R.drawable.ic_no_picture)
                imageMain.setImageUrl(pictures[0].imageThumbs?.apartmentSmall)
            } else {
                imageMain.showEmptyPlaceholder()
            }

            textAddressTitle.text = apartment.address?.shortAddress
            // GONE collapses the subtitle's space, unlike the INVISIBLE that the other two cards
            // use for the unit line.
            textAddressSubtitle.visibility = if (apartment.address?.apartmentNumber == null) View.GONE else View.VISIBLE
            textAddressSubtitle.text = resources.getString(R.string.apartment_detail_unit, apartment.address?.apartmentNumber)
        }

        property.apartmentApply?.let { apply ->
            val currency = property.detailApartment?.currency.toCurrencySymbol()
            textPrice.text = context.getString(R.string.properties_monthly_rent, apply.price.toCurrencyPrice(currency))
        }

        property.counters?.let { counter ->
            notificationView.setText(counter.contracts.toString())
        }
    }
}
