/*
 * Pairs a search term with its total item count.
 */
package com.valsavel.mobile.socialshare.newLook.discover

data class SearchAnalyticsReport(
    val searchTerm: String,
    val totalItemCount: Int
)
