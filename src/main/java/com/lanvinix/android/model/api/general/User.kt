package com.lanvinix.android.model.api.general

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Another user as the API shows them (landlord, applicant, chat partner). username holds the
 * e-mail; phone is kept as a number. Parcelable, so it can be passed in intent extras.
 */
data class User(
        @SerializedName("id") val id: Long?,
        @SerializedName("nameFirst") val nameFirst: String?,
        @SerializedName("nameLast") val nameLast: String?,
        @SerializedName("username") val username: String?,
        @SerializedName("phone") val phone: Long?,
        @SerializedName("bio") val bio: String?,
        @SerializedName("birthday") val birthday: Long?,
        @SerializedName("companyName") val companyName: String?,
        @SerializedName("registered") val registered: Boolean?,
        @SerializedName("profilePictureThumbs") val profilePictureThumbs: UserImageThumbs?
) : Parcelable {

    /**
     * First and last name joined by a space; a missing part is left out.
     */
    val fullName: String
        get() = listOfNotNull(nameFirst, nameLast).joinToString(" ")

    /**
     * Reads fields in the same order writeToParcel writes them. Reordering either side breaks
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readParcelable(UserImageThumbs::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps nulls of the boxed fields.
        parcel.writeValue(id)
        parcel.writeString(nameFirst)
        parcel.writeString(nameLast)
        parcel.writeString(username)
        parcel.writeValue(phone)
        parcel.writeString(bio)
        parcel.writeValue(birthday)
        parcel.writeString(companyName)
        parcel.writeValue(registered)
        parcel.writeParcelable(profilePictureThumbs, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
