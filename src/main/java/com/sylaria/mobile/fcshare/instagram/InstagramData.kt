/*
 * Parcelable wrapper around a single InstagramShare, which it writes with writeParcelable and
 * reads back through the class loader.
 */
package com.sylaria.mobile.fcshare.instagram

import android.os.Parcel
import android.os.Parcelable

data class InstagramData(
    val instagramData: InstagramShare,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InstagramData> {
        override fun createFromParcel(parcel: Parcel): InstagramData {
            // The class loader lets the Parcel resolve the concrete InstagramShare subclass, and
            // the !! throws if a null share was written.
            return InstagramData(parcel.readParcelable<InstagramShare>(InstagramData::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<InstagramData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(instagramData, flags)
    }
}
