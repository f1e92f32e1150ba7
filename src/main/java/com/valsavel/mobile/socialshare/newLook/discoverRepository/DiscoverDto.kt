/*
 * Read model for a discover post joined with its meta row, as returned by the DiscoverDao page
 * queries.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

data class DiscoverDto(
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
	val publishTime: Long,
	val storedAt: Long,
	val seenAt: Long?,
)
