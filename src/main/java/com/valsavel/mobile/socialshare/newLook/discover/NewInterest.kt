/*
 * A Parcelable id-and-title pair for an interest offered to the user as new.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewInterest(
    val id: String,
    val title: String
) : Parcelable
