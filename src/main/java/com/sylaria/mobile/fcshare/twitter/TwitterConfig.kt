/*
 * Parcelable app credentials and redirect URL, so they can travel in a Bundle or Intent.
 */
package com.sylaria.mobile.fcshare.twitter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TwitterConfig(
    val apiKey: String,
    val appSecret: String,
    val redirectUrl: String
): Parcelable
