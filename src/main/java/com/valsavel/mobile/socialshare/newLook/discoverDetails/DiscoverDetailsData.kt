/*
 * Immutable value holding one post's title, description, expiry days, optional media strings and
 * interest titles.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

data class DiscoverDetailsData(
    val title: String,
    val expiresInDays: Int,
    val description: String,
    val postImage: String?,
    val postVideo: String?,
    val interestTitles: List<String>
)
