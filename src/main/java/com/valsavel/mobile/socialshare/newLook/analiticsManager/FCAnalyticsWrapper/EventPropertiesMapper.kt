/*
 * Converts any value to a JSONObject by passing it through Gson, so SerializedName keys apply.
 * Null input returns null. Values that are not JSON objects, such as a bare enum, make the
 * JSONObject constructor throw.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

import com.google.gson.Gson
import javax.inject.Singleton
import org.json.JSONObject
import timber.log.Timber

@Singleton
class EventPropertiesMapper(private val gson: Gson) {

    fun transform(any: Any?): JSONObject? {
        return if (any == null) {
            null
        } else {
            val json = JSONObject(gson.toJson(any))
            Timber.d("FCAnalytics Map $json")
            json
        }
    }
}
