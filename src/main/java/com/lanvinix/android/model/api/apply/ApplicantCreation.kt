/*
 * Gson model linking a User to an apartment application; both ids may be null, but the user is
 * required.
 */
package com.lanvinix.android.model.api.apply

import com.google.gson.annotations.SerializedName
import com.lanvinix.android.model.api.general.User

data class ApplicantCreation(

    @SerializedName("id")
    val id: Long?,

    @SerializedName("apartmentApplyId")
    val apartmentApplyId: Long?,

    @SerializedName("user")
    val user: User

)
