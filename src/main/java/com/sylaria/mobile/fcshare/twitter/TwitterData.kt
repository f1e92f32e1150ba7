/*
 * Parcelable request holding the content to share, the app config and a user that may be null.
 */
package com.sylaria.mobile.fcshare.twitter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TwitterData(
    val twitterShare: TwitterShare,
    val twitterConfig: TwitterConfig,
    val twitterUser: TwitterUser?
): Parcelable
