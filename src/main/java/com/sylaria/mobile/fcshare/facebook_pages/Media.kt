package com.sylaria.mobile.fcshare.facebook_pages

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * path is the local file that is uploaded; url is the address it was downloaded from.
 */
@Parcelize
data class Media(
    val caption: String,
    val url: String,
    val path: String
) : Parcelable
