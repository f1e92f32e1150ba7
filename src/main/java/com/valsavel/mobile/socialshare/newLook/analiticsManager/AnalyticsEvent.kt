/*
 * The events AnalyticsManager reports. Gson writes each constant by its exact name, so renaming
 * one changes the value that is sent.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager

enum class AnalyticsEvent {
    APP_OPEN,
    APP_CLOSE,
    SPLASH,
    LOGIN,
    POST_DETAILS,
    SETTINGS,
    PROFILE,
    INTERESTS,
    DISCOVER,
    CONNECTED_USERS,
    CHANGE_PASSWORD,
    SHARE_POST_START,
    ABOUT,
    FILTER_CLICK
}
