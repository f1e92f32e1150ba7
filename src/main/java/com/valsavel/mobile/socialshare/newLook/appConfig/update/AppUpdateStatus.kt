/*
 * Sealed, parcelable set of update outcomes, so a status can travel in a fragment's arguments
 * bundle; Optional and Required carry the new AppVersion and a nullable description.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.update

import android.os.Parcelable
import com.valsavel.mobile.socialshare.newLook.appConfig.AppVersion
import kotlinx.parcelize.Parcelize

sealed class AppUpdateStatus : Parcelable {

    @Parcelize
    object NoAction : AppUpdateStatus()

    @Parcelize
    data class Optional(val newVersion: AppVersion, val description: String?) : AppUpdateStatus()

    @Parcelize
    data class Required(val newVersion: AppVersion, val description: String?) : AppUpdateStatus()
}
