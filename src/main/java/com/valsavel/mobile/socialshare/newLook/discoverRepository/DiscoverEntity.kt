package com.valsavel.mobile.socialshare.newLook.discoverRepository

/**
 * copy() leaves storedAt and seenAt as null on the new object, so set them again when they matter.
 */
data class DiscoverEntity(
    val id: String,
    val userId: String,
    val postImageUrl: String?,
    val title: String,
    val description: String,
    val postExpirationTime: String?,
    val postVideoUrl: String?,
    val socialPosts: List<SocialPost>,
    val mediaItems: List<MediaItem>,
    val interestTitles: List<String>,
    val updatedAt: Long,
    val publishTime: Long
) {
    // Kept out of the constructor so they don't take part in equals, hashCode, copy or toString
    var storedAt: Long? = null
    var seenAt: Long? = null
}
