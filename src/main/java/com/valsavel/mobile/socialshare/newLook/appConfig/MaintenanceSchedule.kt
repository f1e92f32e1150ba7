/*
 * Holds the maintenance window as raw strings. Only from is read, by the maintenance use case.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

data class MaintenanceSchedule(
    val from: String?,
    val to: String?,
)
