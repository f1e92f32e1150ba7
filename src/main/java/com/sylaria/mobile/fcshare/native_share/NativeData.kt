/*
 * A Parcelable wrapper that carries one NativeShare between components.
 */
package com.sylaria.mobile.fcshare.native_share

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NativeData(val nativeData: NativeShare) : Parcelable
