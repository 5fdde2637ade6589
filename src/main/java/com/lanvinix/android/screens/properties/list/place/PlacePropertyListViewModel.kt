/*
 * View model for the place list, passing view type 0 and no active flag; injectDependencies fills
 * it from the App application component.
 */
package com.lanvinix.android.screens.properties.list.place

import android.app.Application
import com.lanvinix.android.App
import com.lanvinix.android.model.api.apartment.ApartmentPlace
import com.lanvinix.android.screens.properties.list.PropertyListViewModel

class PlacePropertyListViewModel(application: Application) :
    PropertyListViewModel<ApartmentPlace>(application, 0) {

    override fun injectDependencies() = (getApplication() as App).applicationComponent.inject(this)
}
