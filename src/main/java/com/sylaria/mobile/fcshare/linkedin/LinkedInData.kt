/*
 * Parcelable bundle for one LinkedIn share: the content, the client config and user data that may
 * be null.
 */
package com.sylaria.mobile.fcshare.linkedin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LinkedInData(
    val linkedInShare : LinkedInShare,
    val linkedInConfig: LinkedInConfig,
    val linkedInUserData: LinkedInUserData?
): Parcelable
