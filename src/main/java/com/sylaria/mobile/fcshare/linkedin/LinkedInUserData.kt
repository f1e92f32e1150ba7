/*
 * Holds a LinkedIn access token and user id and parcels them as two strings, token first.
 */
package com.sylaria.mobile.fcshare.linkedin

import android.os.Parcel
import android.os.Parcelable

data class LinkedInUserData(
        val token: String,
        val linkedInUserId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(linkedInUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects; it reads the fields in write order.
     */
    companion object CREATOR : Parcelable.Creator<LinkedInUserData> {
        override fun createFromParcel(parcel: Parcel): LinkedInUserData {
            return LinkedInUserData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LinkedInUserData?> {
            return arrayOfNulls(size)
        }
    }
}
