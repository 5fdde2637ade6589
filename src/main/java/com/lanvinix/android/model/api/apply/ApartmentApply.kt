/*
 * Gson-mapped record of one apartment application, with its applicants, roommates, pets, pricing,
 * status flags and the nested apartment, exposed as a Property so that applications can be listed
 * alongside other property items.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.screens.properties.Property

/**
 * Every field is nullable, so a key missing from the JSON comes through as null, and callers must
 * handle null for each value.
 */
data class ApartmentApply(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("apartmentId")
    val apartmentId: Long?,

    @SerializedName("price")
    val price: Int?,

    @SerializedName("deposit")
    val deposit: Int?,

    @SerializedName("applicants")
    val applicantList: List<ApplyApplicant>?,

    @SerializedName("roommates")
    val roommateList: List<ApplyRoommate>?,

    @SerializedName("declinedReason")
    val declinedReason: String?,

    @SerializedName("showNotification")
    val showNotification: Boolean?,

    @SerializedName("pets")
    val petList: List<ApplyPet>?,

    @SerializedName("apartment")
    val detailApartment: DetailApartment?,

    @SerializedName("rented")
    val rented: Boolean?,

    @SerializedName("accepted")
    val accepted: Boolean?,

    @SerializedName("declined")
    val declined: Boolean?,

    @SerializedName("deleted")
    val deleted: Boolean?,

    @SerializedName("active")
    val active: Boolean?,

    @SerializedName("notes")
    val notes: String?,

    @SerializedName("moveIn")
    val moveIn: Long?,

    @SerializedName("term")
    val term: Int?,

    @SerializedName("apartmentApplyNotifications")
    val apartmentApplyNotifications: List<ApplyNotification>?,

    @SerializedName("apartmentApplyStatus")
    val apartmentApplyStatus: ApplyStatus?,

    @SerializedName("apartmentApplyWaitingFlag")
    val apartmentApplyWaitingFlag: Boolean?,

    @SerializedName("apartmentApplyPricingStatus")
    val apartmentApplyPricingStatus: ApplyPricingStatus?

) : Property {
    // The list identity is the server id, so it is null whenever the JSON has no id.
    override val modelId: Long?
        get() = id

    // Every application reports view type 2, whatever its status fields hold.
    override val viewType: Int
        get() = 2

    override val isClickable: Boolean
        get() = true
}
