/*
 * Defines the fixed set of share targets that a post dialog header can show, each a singleton
 * pairing a drawable resource with a string resource; being Parcelable, a value can travel in a
 * Bundle.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.base

import android.os.Parcelable
import androidx.annotation.StringRes
import com.valsavel.mobile.socialshare.R
import kotlinx.parcelize.Parcelize

/**
 * icon is a drawable resource ID and name a string resource ID, both resolved by the header view
 * when the type is set.
 */
sealed class DialogHeaderType(val icon: Int, @StringRes val name: Int): Parcelable {
    @Parcelize
    object Facebook:
        DialogHeaderType(R.drawable.ic_fb_big, R.string.facebook)

    @Parcelize
    object FacebookBusiness:
        DialogHeaderType(R.drawable.ic_fb_business_big, R.string.facebook_business)

    @Parcelize
    object Twitter:
        DialogHeaderType(R.drawable.ic_tw_big, R.string.twitter)

    @Parcelize
    object Instagram:
        DialogHeaderType(R.drawable.ic_ig_big, R.string.instagram)

    @Parcelize
    object LinkedIn:
        DialogHeaderType(R.drawable.n_ic_linkedin, R.string.linkedin)

    @Parcelize
    object NativeShare:
        DialogHeaderType(R.drawable.ic_native_share, R.string.native_share)
}
