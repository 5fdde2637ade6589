/*
 * View model for the landlord list, passing view type 3 and the caller's active flag to the
 * superclass; injectDependencies fills it from the App application component.
 */
package com.lanvinix.android.screens.properties.list.landlord

import android.app.Application
import com.lanvinix.android.App
import com.lanvinix.android.model.api.apartment.ApartmentLandlord
import com.lanvinix.android.screens.properties.list.PropertyListViewModel

class LandlordPropertyListViewModel(application: Application, active: Boolean) :
    PropertyListViewModel<ApartmentLandlord>(application, 3, active) {

    override fun injectDependencies() = (getApplication() as App).applicationComponent.inject(this)
}
