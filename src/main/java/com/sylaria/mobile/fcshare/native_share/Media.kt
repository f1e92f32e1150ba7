package com.sylaria.mobile.fcshare.native_share

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * imageUrl is the local file's absolute path (for videos too); originalUrl is the source address.
 */
@Parcelize
data class Media(
    val caption: String,
    val originalUrl: String,
    val imageUrl: String
) : Parcelable
