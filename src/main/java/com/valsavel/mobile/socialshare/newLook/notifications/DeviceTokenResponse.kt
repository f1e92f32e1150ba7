/*
 * Body the backend returns for a device token upload, holding the stored token and user.
 */
package com.valsavel.mobile.socialshare.newLook.notifications

data class DeviceTokenResponse (
    val token: String,
    val user: String
)
