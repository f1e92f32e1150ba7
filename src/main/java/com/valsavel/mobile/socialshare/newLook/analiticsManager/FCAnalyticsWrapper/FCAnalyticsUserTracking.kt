/*
 * Maps each user lifecycle event to the event name string sent to analytics.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

enum class FCAnalyticsUserTracking(val eventName: String) {
    LOGIN("fc-socialshare:login"),
    LOGOUT("fc-socialshare:logout"),
    LAUNCH("fc-socialshare:launched")
}
