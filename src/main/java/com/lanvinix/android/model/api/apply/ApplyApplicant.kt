/*
 * Gson model of one applicant on an application, holding the user, pets, income proofs, employment
 * fields, rental history and references. Two derived checks read these fields: whether the
 * applicant can be contacted, and whether any employment detail was filled in.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.extention.anyTrue
import com.lanvinix.android.model.api.general.User

/**
 * Application applicant API model
 */
data class ApplyApplicant(

    @SerializedName("id")
    val id: Long?,

    @SerializedName("user")
    val user: User?,

    @SerializedName("pets")
    val petList: List<ApplyPet>?,

    @SerializedName("proofIncomes")
    val proofIncomes: List<ApplyFile>?,

    /**
     * Applicant is not marked as deleted
     */
    @SerializedName("active")
    val active: Boolean?,

    /**
     * User who created the application
     */
    @SerializedName("creator")
    val creator: Boolean?,

    // Common info

    /**
     * Applicant's employment information
     */
    @SerializedName("employmentType")
    val employmentType: ApplyEmploymentType?,

    @SerializedName("employmentName")
    val employmentName: String?,

    @SerializedName("employmentTitle")
    val employmentTitle: String?,

    @SerializedName("employmentSourceIncome")
    val employmentSourceIncome: String?,

    @SerializedName("employmentIncome")
    val employmentIncome: Int?,

    // Rental info

    @SerializedName("rentalHistory")
    val rentalHistory: List<ApplyRentalHistory>?,

    @SerializedName("references")
    val references: List<ApplyReference>?

) {

    /**
     * Nullable flags count only when exactly true, so a null user, a null registered or a null
     * active all give false.
     */
    val isContactable: Boolean
        get() = user?.registered == true && active == true

    /**
     * Each argument is a Boolean?; a null string field passes null rather than false, while an
     * empty string passes false.
     */
    fun hasEmploymentInfo(): Boolean = anyTrue(
        employmentType != null,
        employmentName?.isNotEmpty(),
        employmentSourceIncome?.isNotEmpty(),
        employmentTitle?.isNotEmpty(),
        employmentIncome != null
    )

}
