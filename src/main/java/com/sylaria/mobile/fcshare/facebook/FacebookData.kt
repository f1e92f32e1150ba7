/*
 * Wraps one FacebookShare so it can travel as a single Parcelable, writing and reading the inner
 * share as a nested parcelable.
 */
package com.sylaria.mobile.fcshare.facebook

import android.os.Parcel
import android.os.Parcelable

data class FacebookData(val facebookData: FacebookShare) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(facebookData, flags)
    }

    companion object CREATOR : Parcelable.Creator<FacebookData> {
        /**
         * Passing this class's loader lets the concrete FacebookShare subclass be resolved, and
         * the non-null assertion throws if the parcel held no share.
         */
        override fun createFromParcel(source: Parcel): FacebookData = FacebookData(
            source.readParcelable<FacebookShare>(FacebookData::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<FacebookData?> = arrayOfNulls(size)
    }

}
