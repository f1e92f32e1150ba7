package com.valsavel.mobile.socialshare.newLook.discoverRepository

/**
 * storedAt is always required; seenAt may be null.
 */
data class MetaDiscoverEntity(
    val id: String,
    val userId: String,
    val storedAt: Long,
    val seenAt: Long?
)
