/*
 * Closed set of product events, each pairing a fixed event name with a matching properties
 * subclass.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

/**
 * Properties is open so that each subclass can narrow its type. For example, PostShared accepts
 * only FCAnalyticsProperties.PostShared. It is null only for AppLaunched.
 */
sealed class FCAnalyticsProductTracking(val name: String, open val properties: FCAnalyticsProperties?) {

    /**
     * A single shared instance, because this event carries no data.
     */
    object AppLaunched : FCAnalyticsProductTracking(name = "App Launched", properties = null)

    /**
     * Each subclass overrides properties and also passes the same value to the base constructor,
     * so both refer to one object.
     */
    data class PostOpen(override val properties: FCAnalyticsProperties.PostOpen) : FCAnalyticsProductTracking(name = "Post Opened", properties = properties)

    data class PostShared(override val properties: FCAnalyticsProperties.PostShared) : FCAnalyticsProductTracking(name = "Post Shared", properties = properties)

    data class PostSearched(override val properties: FCAnalyticsProperties.PostSearched) : FCAnalyticsProductTracking(name = "Post Searched", properties = properties)

    data class FilterChanged(override val properties: FCAnalyticsProperties.FilterChanged) : FCAnalyticsProductTracking(name = "Filter Changed", properties = properties)

    data class InterestsUpdated(override val properties: FCAnalyticsProperties.InterestsUpdated) : FCAnalyticsProductTracking(name = "Interests Updated", properties = properties)

}
