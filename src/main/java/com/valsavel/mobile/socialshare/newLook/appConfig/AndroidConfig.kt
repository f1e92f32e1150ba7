/*
 * Wraps the Android section of the remote app configs, holding its version settings.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

data class AndroidConfig(
    val version: AndroidVersionConfig,
)
