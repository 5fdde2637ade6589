/*
 * Holds optional name, username, birthday, bio and password fields, with Gson JSON keys set by
 * @SerializedName, and implements Parcelable so it can pass between Android components. The parcel
 * stores values by position with no keys, so the parcel constructor must read in exactly the order
 * writeToParcel writes, and CREATOR rebuilds instances through that constructor.
 */
package com.lanvinix.android.model.api.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EditProfile(
    @SerializedName("nameFirst")
    val nameFirst: String?,
    @SerializedName("nameLast")
    val nameLast: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("birthday")
    val birthday: Long?,
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("oldPassword")
    val oldPassword: String?,
    @SerializedName("plainPassword")
    val plainPassword: String?
) : Parcelable {

    /**
     * birthday is read with readValue and a safe cast, so a null written there comes back as null
     * rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameFirst)
        parcel.writeString(nameLast)
        parcel.writeString(username)
        parcel.writeValue(birthday)
        parcel.writeString(bio)
        parcel.writeString(oldPassword)
        parcel.writeString(plainPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditProfile> {
        override fun createFromParcel(parcel: Parcel): EditProfile {
            return EditProfile(parcel)
        }

        override fun newArray(size: Int): Array<EditProfile?> {
            return arrayOfNulls(size)
        }
    }
}
