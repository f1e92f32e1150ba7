/*
 * Feed loading states. FAILED and EMPTY_FEED carry extra data in mutable fields, which are set
 * through the companion factories.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.newLook.functional.Failure

enum class NetworkState {

    RUNNING_INITIAL, RUNNING, FINISHED_INITIAL, FINISHED, FAILED, EMPTY_FEED;

    var failure: Failure? = null

    var filterType: FilterType? = null

    companion object {
        fun error(failure: Failure?): NetworkState {
            // Enum entries are single shared instances, so this overwrites the failure on the one
            // FAILED value, and a later call replaces it for every holder.
            return FAILED.apply { this.failure = failure }
        }

        fun empty(filterType: FilterType?): NetworkState {
            return EMPTY_FEED.apply { this.filterType = filterType }
        }
    }
}
