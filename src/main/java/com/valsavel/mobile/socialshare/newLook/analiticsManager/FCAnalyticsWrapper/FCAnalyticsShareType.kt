/*
 * Lists the post kinds a share can be; each constant serializes under its spaced, title-case name
 * rather than its Kotlin name.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

import com.google.gson.annotations.SerializedName

enum class FCAnalyticsShareType {

    @SerializedName("Image Post")
    IMAGE_POST,

    @SerializedName("Video Post")
    VIDEO_POST,

    @SerializedName("Link Post")
    LINK_POST,

    @SerializedName("Text Post")
    TEXT_POST,

    @SerializedName("Multi Image Post")
    MULTI_IMAGE_POST

}
