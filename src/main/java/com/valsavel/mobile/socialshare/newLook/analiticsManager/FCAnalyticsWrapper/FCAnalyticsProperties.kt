/*
 * Describes the property payloads attached to product analytics events, with one subclass per
 * event. @SerializedName gives the key each field is written under when Gson serializes it.
 * Because the class is sealed, a when over it can cover every event kind without an else branch.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

import com.google.gson.annotations.SerializedName

/**
 * Subclasses share no fields; each holds only the properties of its own event.
 */
sealed class FCAnalyticsProperties {

    /**
     *   Post Open
     */

    data class PostOpen(@SerializedName("Has Active Timerange") val hasActiveTimeRange: Boolean,
                        @SerializedName("Interests Count") val interestsCount: Int): FCAnalyticsProperties()

    /**
     *   Post Shared
     */

    data class PostShared(@SerializedName("Network") val network: FCAnalyticsNetwork, @SerializedName("Type") val type: FCAnalyticsShareType)
                        : FCAnalyticsProperties()

    /**
     *   Post Searched
     */

    data class PostSearched(@SerializedName("Result Count") val resultCount: Int, @SerializedName("Search Term") val searchTerm: String)
                        : FCAnalyticsProperties()

    /**
     *   Filter Changed
     */

    data class FilterChanged(@SerializedName("Filter") val filter: FCAnalyticsFilter): FCAnalyticsProperties()

    /**
     *   Interests Updated
     */

    data class InterestsUpdated(@SerializedName("Old Interests Count") val oldInterestCount: Int,
                                @SerializedName("Selected Interests Count") val selectedInterestCount: Int,
                                @SerializedName("Interests Count") val interestsCount: Int,
                                @SerializedName("View") val view: FCAnalyticsInterestsView): FCAnalyticsProperties()

}
