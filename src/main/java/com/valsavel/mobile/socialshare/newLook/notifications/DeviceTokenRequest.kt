/*
 * Body of the device token upload: the messaging token and the user's resource path.
 */
package com.valsavel.mobile.socialshare.newLook.notifications

data class DeviceTokenRequest (
    val token: String,
    val user: String
)
