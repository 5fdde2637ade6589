/*
 * Gson model of an apartment application as a landlord sees it: the apartment and applicant list,
 * price, deposit and term, plus status flags such as new, accepted, declined, expired and deleted.
 * Every property is nullable. id overrides the IdentifiableModel member and, unlike the other
 * properties, is mutable.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.general.IdentifiableModel

data class LandlordApartmentApply(
    @SerializedName("id") override var id: Long?,
    @SerializedName("apartmentId") val apartmentId: Long?,
    @SerializedName("applicants") val applicants: List<ApplicantCreation>?,
    @SerializedName("price") val price: Int?,
    @SerializedName("deposit") val deposit: Int?,
    @SerializedName("term") val term: Long?,
    @SerializedName("new") val new: Boolean?,
    @SerializedName("showNotification") val showNotification: Boolean?,
    @SerializedName("accepted") val accepted: Boolean?,
    @SerializedName("declined") val declined: Boolean?,
    @SerializedName("expired") val expired: Boolean?,
    @SerializedName("moveInPassed") val moveInPassed: Boolean?,
    @SerializedName("deleted") val deleted: Boolean?
) : IdentifiableModel
