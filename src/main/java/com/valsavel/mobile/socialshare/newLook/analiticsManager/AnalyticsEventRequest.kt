/*
 * Body of one analytics event. userId is written under the key user_id, date defaults to the time
 * of construction, and platform defaults to android.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class AnalyticsEventRequest(
    @SerializedName("user_id") val userId: String?,
    val name: AnalyticsEvent,
    @JsonAdapter(AnalyticsDateSerializer::class) val date: ZonedDateTime = ZonedDateTime.now(),
    val platform: String = "android"
)
