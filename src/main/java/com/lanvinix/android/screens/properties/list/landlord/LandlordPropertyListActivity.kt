/*
 * Shows a landlord's property list. createIntent stores view type 3 and the caller's active flag
 * as extras. These are read lazily and passed with the application to the view-model factory. A
 * tapped property opens either the rented-apartment screen or the apartment details screen.
 */
package com.lanvinix.android.screens.properties.list.landlord

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import com.lanvinix.android.model.api.apartment.ApartmentLandlord
import com.lanvinix.android.screens.landlord.apartment.LandlordApartmentDetailsActivity
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentActivity
import com.lanvinix.android.screens.properties.list.PropertyListActivity
import com.lanvinix.android.screens.properties.list.PropertyListViewModelFactory

class LandlordPropertyListActivity : PropertyListActivity<ApartmentLandlord>() {

    companion object {
        private const val EXTRA_VIEW_TYPE = "com.lanvinix.android.extras.VIEW_TYPE"
        private const val EXTRA_ACTIVE = "com.lanvinix.android.extras.ACTIVE"

        fun createIntent(context: Context, active: Boolean): Intent {
            // 3 is the landlord property list view type
            return Intent(context, LandlordPropertyListActivity::class.java)
                .putExtra(EXTRA_VIEW_TYPE, 3)
                .putExtra(EXTRA_ACTIVE, active)
        }
    }

    /**
     * Null only if the activity has no intent or no extras; a missing key reads as 0, and a
     * missing active flag reads as false.
     */
    private val viewType: Int? by lazy {
        intent?.extras?.getInt(EXTRA_VIEW_TYPE)
    }

    private val active: Boolean? by lazy {
        intent?.extras?.getBoolean(EXTRA_ACTIVE)
    }

    /**
     * Lazy, so the extras are read on first access rather than at construction.
     */
    override val viewModel: LandlordPropertyListViewModel by lazy {
        val factory = PropertyListViewModelFactory(application, viewType, active)
        ViewModelProviders.of(this, factory).get(LandlordPropertyListViewModel::class.java)
    }

    override fun startPropertyActivity(id: Long) {
        val item = adapter.getItemByPropertyId(id)
        // A missing item, detail or rented flag counts as not rented and opens details by property
        // id; a rented item with a null rentalId starts nothing.
        if (item?.detailApartment?.rented == true) {
            item.rentalId?.let { startActivity(LandlordRentedApartmentActivity.createIntent(this, it)) }
        } else {
            startActivity(LandlordApartmentDetailsActivity.createIntent(this, id))
        }
    }
}
