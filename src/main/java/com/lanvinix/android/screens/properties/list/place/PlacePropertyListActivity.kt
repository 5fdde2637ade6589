/*
 * Shows the apartment place list. createIntent stores view type 0 as an extra, which is read
 * lazily and handed to the view-model factory when the view model is first used.
 */
package com.lanvinix.android.screens.properties.list.place

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import com.lanvinix.android.model.api.apartment.ApartmentPlace
import com.lanvinix.android.screens.properties.list.PropertyListActivity
import com.lanvinix.android.screens.properties.list.PropertyListViewModelFactory

class PlacePropertyListActivity : PropertyListActivity<ApartmentPlace>() {

    companion object {
        private const val EXTRA_VIEW_TYPE = "com.lanvinix.android.extras.VIEW_TYPE"

        fun createIntent(context: Context): Intent {
            // 0 is the apartment place view type
            return Intent(context, PlacePropertyListActivity::class.java)
                .putExtra(EXTRA_VIEW_TYPE, 0)
        }
    }

    /**
     * Null only if the intent or its extras are missing; an absent key reads as 0.
     */
    private val viewType: Int? by lazy {
        intent?.extras?.getInt(EXTRA_VIEW_TYPE)
    }

    override val viewModel: PlacePropertyListViewModel by lazy {
        val factory = PropertyListViewModelFactory(application, viewType)
        ViewModelProviders.of(this, factory).get(PlacePropertyListViewModel::class.java)
    }
}
