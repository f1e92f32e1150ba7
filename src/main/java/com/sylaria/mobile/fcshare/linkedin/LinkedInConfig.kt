/*
 * Parcelable LinkedIn client credentials and redirect URL, carried inside LinkedInData.
 */
package com.sylaria.mobile.fcshare.linkedin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LinkedInConfig(
    val clientId : String,
    val clientSecret : String,
    val redirectUrl : String
): Parcelable
