/*
 * Supplies ViewModelProvider with a place or landlord property list view model, chosen from the
 * viewType and active given at construction.
 */
package com.lanvinix.android.screens.properties.list

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.lanvinix.android.screens.properties.list.landlord.LandlordPropertyListViewModel
import com.lanvinix.android.screens.properties.list.place.PlacePropertyListViewModel

class PropertyListViewModelFactory(
    private val application: Application,
    private val viewType: Int? = null,
    private val active: Boolean? = null
) : ViewModelProvider.Factory {

    // viewType 0: place list, 3: landlord list (requires active)
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      // The choice rests only on viewType and active, not on modelClass; a null viewType, any
      // other value, or 3 without active throws IllegalArgumentException.
      return when{
          viewType == 0 -> PlacePropertyListViewModel(application) as T
          viewType == 3 && active != null -> LandlordPropertyListViewModel(application, active) as T
          else -> throw IllegalArgumentException("Not found ViewModel for viewType=$viewType")
      }
    }
}
