package com.lanvinix.android.model.api.general

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Profile picture sizes. Parcelable, because it travels inside User in intent extras.
 */
data class UserImageThumbs(
        @SerializedName("user_small") val userSmall: String?,
        @SerializedName("user_medium") val userMedium: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userSmall)
        parcel.writeString(userMedium)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserImageThumbs> {
        override fun createFromParcel(parcel: Parcel): UserImageThumbs {
            return UserImageThumbs(parcel)
        }

        override fun newArray(size: Int): Array<UserImageThumbs?> {
            return arrayOfNulls(size)
        }
    }
}
