package com.valsavel.mobile.socialshare.newLook.discoverRepository

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * copy() leaves storedAt and seenAt as null on the new object, so set them again when they matter.
 */
@Entity(tableName = "discover")
data class DiscoverEntity(
    @PrimaryKey val id: String,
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
    @Ignore var storedAt: Long? = null
    @Ignore var seenAt: Long? = null
}
