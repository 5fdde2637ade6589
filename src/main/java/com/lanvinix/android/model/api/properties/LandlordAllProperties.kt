/*
 * Bundles a landlord's apartments into three groups: in-progress ones as a plain list of
 * DetailApartment, and listed and inactive ones each as a Response wrapping a page of
 * ApartmentLandlord.
 */
package com.lanvinix.android.model.api.properties

import com.lanvinix.android.model.api.apartment.ApartmentLandlord
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response

data class LandlordAllProperties (
    val inProgressApartments: List<DetailApartment>,
    val listedApartments: Response<PaginatedItems<ApartmentLandlord>>,
    val inactiveApartments: Response<PaginatedItems<ApartmentLandlord>>,
)
