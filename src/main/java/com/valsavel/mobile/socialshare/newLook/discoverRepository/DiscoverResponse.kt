/*
 * Holds one page of discover posts, the next page number and the total count.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

data class DiscoverResponse(
        var list: List<DiscoverEntity>,
        var nextPage: Int?,
        var totalCount: Int
)
