/*
 * One loaded page of discover items, with the next page number and the total count.
 */
package com.valsavel.mobile.socialshare.newLook.discover

data class DiscoverPage(
    val list: List<DiscoverItem>,
    val nextPage: Int?,
    val totalCount: Int
)
