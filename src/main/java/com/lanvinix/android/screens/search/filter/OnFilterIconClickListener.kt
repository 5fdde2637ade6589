/*
 * Callback for a filter icon tap, carrying country settings, an address and a total.
 */
package com.lanvinix.android.screens.search.filter

import com.lanvinix.android.model.api.CountrySettings

interface OnFilterIconClickListener {
    fun onFilterIconClick(countrySettings: CountrySettings?, address: String?, total: Int)
}
