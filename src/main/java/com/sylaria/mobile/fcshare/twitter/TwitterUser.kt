/*
 * Holds an auth token and secret plus an optional user id and name, made Parcelable by hand:
 * writeToParcel writes four strings and CREATOR reads them back in the same order.
 */
package com.sylaria.mobile.fcshare.twitter

import android.os.Parcel
import android.os.Parcelable

data class TwitterUser(
        val authToken: String,
        val authSecret: String,
        val userId: String?,
        val userName: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(authSecret)
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TwitterUser> {
            // Reads must match the write order exactly; a null token or secret makes the !! throw,
            // while id and name may come back null.
            override fun createFromParcel(parcel: Parcel): TwitterUser =
                    TwitterUser(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<TwitterUser?> = arrayOfNulls(size)
        }
    }
}
