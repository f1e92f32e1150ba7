package com.valsavel.mobile.socialshare.newLook.discover

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.utils.Utils

/**
 * Added to storedAt and compared with Utils.timestamp(), so it must share their unit; in seconds
 * this is 14 days (14 × 86400).
 */
private const val NEW_ITEM_TIME_RANGE = 1209600

/**
 * A non-null postImageUrl selects the image variant; otherwise the text variant is built and media
 * is dropped.
 */
fun DiscoverEntity.transform(isHidden: Boolean? = false): DiscoverItem = let { post ->
    if (post.postImageUrl != null) {
        post.run {
            // Own media wins; if empty, media from the first social post that has any; else an
            // empty list.
            DiscoverItem.DiscoverItemPost(
                id,
                id,
                postImageUrl = postImageUrl,
                postImageMedia = mediaItems.takeUnless { it.isEmpty() }
                    ?.map { DiscoveryItemMedia(it.type, it.file, it.url) }
                    ?: socialPosts.firstOrNull { it.mediaItems.isNotEmpty() }
                        ?.mediaItems?.map { DiscoveryItemMedia(it.type, it.file, it.url) }
                    ?: emptyList(),
                title = title,
                description = description,
                isShowTwitter = post.contains(SocialPostType.TWITTER),
                isShowFacebook = post.contains(SocialPostType.FACEBOOK),
                isShowLinkedIn = post.contains(SocialPostType.LINKEDIN),
                isShowInstagram = post.contains(SocialPostType.INSTAGRAM),
                interestTitles = interestTitles,
                isNewPost = isNewPost(),
                isHidden = isHidden
            )
        }
    } else {
        post.run {
            DiscoverItem.DiscoverItemPostText(
                id,
                id,
                title = title,
                description = description,
                isShowTwitter = post.contains(SocialPostType.TWITTER),
                isShowFacebook = post.contains(SocialPostType.FACEBOOK),
                isShowLinkedIn = post.contains(SocialPostType.LINKEDIN),
                isShowInstagram = post.contains(SocialPostType.INSTAGRAM),
                interestTitles = interestTitles,
                isNewPost = isNewPost(),
                isHidden = isHidden
            )
        }
    }
}

/**
 * Same image/text split and media fallback as transform, without the hidden state.
 */
fun DiscoverEntity.transformToRelated(): RelatedItem = let { post ->
    if (post.postImageUrl != null) {
        post.run {
            RelatedItem.RelatedItemPost(
                id = id,
                postImageUrl = postImageUrl,
                title = title,
                description = description,
                isNewPost = isNewPost(),
                interestTitles = this.interestTitles,
                postImageMedia = mediaItems.takeUnless { it.isEmpty() }
                    ?.map { DiscoveryItemMedia(it.type, it.file, it.url) }
                    ?: socialPosts.firstOrNull { it.mediaItems.isNotEmpty() }
                        ?.mediaItems?.map { DiscoveryItemMedia(it.type, it.file, it.url) }
                    ?: emptyList()
            )
        }
    } else {
        post.run {
            RelatedItem.RelatedItemPostText(
                id = id,
                title = title,
                description = description,
                isNewPost = isNewPost(),
                interestTitles = this.interestTitles
            )
        }
    }
}

/**
 * A seen post is never new. A null storedAt counts as 0, so the post is new only while timestamp()
 * is below the range.
 */
private fun DiscoverEntity.isNewPost(): Boolean =
    seenAt == null &&
            ((storedAt ?: 0L) + NEW_ITEM_TIME_RANGE) > Utils.timestamp()

private fun DiscoverEntity.contains(postType: SocialPostType): Boolean =
    socialPosts.any { it.socialPostType == postType }
