/*
 * Describes an app version with a label, current and minimum numbers, and an optional description.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

data class AndroidVersionConfig(
    val label: String,
    val current: Long,
    val minimum: Long,
    val description: String?
)
