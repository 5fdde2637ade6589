/*
 * Groups a tenant's apartments into active and archived applications, favorites and rented places,
 * each held as a Response wrapping one page of items, plus an optional userId.
 */
package com.lanvinix.android.model.api.properties

import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.apartment.ApartmentPlace
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response

/**
 * Unlike LandlordAllProperties, no group here is a bare list, so each group keeps its own Response
 * wrapper.
 */
data class TenantAllProperties (
    val activeApplyApartments: Response<PaginatedItems<ApartmentApply>>,
    val archiveApplyApartments: Response<PaginatedItems<ApartmentApply>>,
    val favoriteApartments: Response<PaginatedItems<Apartment>>,
    val rentedApartments: Response<PaginatedItems<ApartmentPlace>>,
    val userId: Long?,

)
