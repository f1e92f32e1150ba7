/*
 * Holds one interest's id, title and selected flag, and moves it through a Parcel. writeToParcel
 * writes id, then title, then the flag as 1 or 0, and CREATOR reads them back in that same order.
 */
package com.valsavel.mobile.socialshare.newLook.feedFilter

import android.os.Parcel
import android.os.Parcelable

data class SelectableInterest(
        val id: String,
        val title: String,
        val isSelected: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {
            writeString(id)
            writeString(title)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SelectableInterest> {
        override fun createFromParcel(parcel: Parcel): SelectableInterest {
            // Reads must follow the write order. The !! expects both strings to be non-null, and
            // any nonzero int counts as selected.
            return SelectableInterest(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SelectableInterest?> {
            return arrayOfNulls(size)
        }
    }
}
