/*
 * Holds one post for a social network: text, media, an optional link and a title.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

class SocialPost(
    val id : String,
    val socialPostType: SocialPostType,
    val postText: String,
    val mediaItems: List<MediaItem>,
    val linkUrl: String?,
    val title:String? = null
)
