package com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valsavel.mobile.socialshare.R
import kotlinx.parcelize.Parcelize

/**
 * An official app that a share needs: its icon, its name and where to get it, the Play Store app
 * first and the store's web page as the fallback.
 */
sealed class InstallOfficialAppType(
    @DrawableRes val appIcon: Int,
    @StringRes val appName: Int,
    private val appPackage: String
) : Parcelable {
    val playStoreIntent: Intent
        get() = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage"))

    val webFallbackIntent: Intent
        get() = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackage"))

    @Parcelize
    object Facebook : InstallOfficialAppType(R.drawable.ic_fb_big, R.string.facebook, "com.facebook.katana")

    @Parcelize
    object Instagram : InstallOfficialAppType(R.drawable.ic_ig_big, R.string.instagram, "com.instagram.android")

    @Parcelize
    object Twitter : InstallOfficialAppType(R.drawable.ic_tw_big, R.string.twitter, "com.twitter.android")
}
