/*
 * Holds the maintenance on/off flag and an optional schedule.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

data class Maintenance(
    val isEnabled: Boolean,
    val scheduled: MaintenanceSchedule?,
)
