/*
 * Result of the maintenance check: either none, or maintenance with a local start time. It is
 * Parcelable so it can be passed in bundles.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.maintenance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

sealed class MaintenanceStatus : Parcelable {
    @Parcelize
    object NoMaintenance : MaintenanceStatus()

    @Parcelize
    data class Maintenance(
        val from: LocalDateTime
    ) : MaintenanceStatus()
}
