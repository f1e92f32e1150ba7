/*
 * Pairs a file with its caption and parcels them, the file as a serialized object and then the
 * caption.
 */
package com.sylaria.mobile.fcshare.linkedin

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class Media(
        val file: File,
        val caption: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.file)
        parcel.writeString(this.caption)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * LinkedInShare.Image calls this creator directly for each item, so the field order here must
     * match writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(parcel.readSerializable() as File, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
