/*
 * Share targets. Gson emits the SerializedName label, so LINKED_IN becomes "LinkedIn", and editing
 * a label changes the value sent.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

import com.google.gson.annotations.SerializedName

enum class FCAnalyticsNetwork {

    @SerializedName("Facebook") FACEBOOK,
    @SerializedName("Facebook Business") FACEBOOK_BUSINESS,
    @SerializedName("LinkedIn") LINKED_IN,
    @SerializedName("Twitter") TWITTER,
    @SerializedName("Instagram") INSTAGRAM,
    @SerializedName("Native Share") NATIVE_SHARE;
}
