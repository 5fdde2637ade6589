/*
 * Lists the property types, pairing each API name with a display string resource. The companion
 * maps an API name back to its constant or display name by a linear search and throws
 * IllegalArgumentException for unknown names.
 */
package com.lanvinix.android.screens.apartment

import android.support.annotation.StringRes

import com.lanvinix.android.R

enum class ApartmentType(
        private val apiName: String,
        @StringRes
        val displayNameRes: Int,
        var isApplied: Boolean = false) {

    APARTMENT("apartment", R.string.apartment),
    HOUSE("house", R.string.house),
    CONDO("condo", R.string.condo),
    TOWNHOUSE("townhouse", R.string.townhouse),
    DUPLEX("duplex", R.string.duplex),
    LOFT("loft", R.string.loft),
    ROOM("room", R.string.room);

    companion object {
        @StringRes
        fun getDisplayName(apiName: String): Int {
            ApartmentType.values().forEach { if (it.getApiName() == apiName) return it.displayNameRes }
            throw IllegalArgumentException("$apiName is invalid value")
        }

        fun valueByApiName(apiName: String): ApartmentType {
            ApartmentType.values().forEach { if (it.getApiName() == apiName) return it }
            throw IllegalArgumentException("$apiName is invalid value")
        }
    }

    fun getApiName (): String {
        return apiName
    }
}
