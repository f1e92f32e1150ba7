/*
 * A Parcelable wrapper that carries one FacebookPagesShare between components.
 */
package com.sylaria.mobile.fcshare.facebook_pages

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FacebookPagesData(val facebookData: FacebookPagesShare) : Parcelable
