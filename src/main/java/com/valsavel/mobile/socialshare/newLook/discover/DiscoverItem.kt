/*
 * Turns repository DiscoverEntity records into display items for a discover feed and a
 * related-posts list, choosing an image variant or a text-only variant by whether postImageUrl is
 * set. The sealed DiscoverItem holds the shared fields plus a layoutId that each subclass fixes,
 * so the row layout follows from which subclass is built. The two transform extensions share the
 * same steps: per-platform flags come from socialPosts, media use a fallback chain, and a new-post
 * flag comes from seenAt and storedAt. Both subclasses write their own equals and hashCode over
 * every field they hold.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.utils.Utils

/**
 * Subclasses never take layoutId as a parameter; each passes its own layout resource to this
 * constructor. isHidden is nullable, so it can be true, false or null, and equality treats null as
 * distinct from false.
 */
sealed class DiscoverItem(
    open val id: String,
    open val analyticsId: String,
    val layoutId: Int,
    open val date: String?,
    open val title: String,
    open val description: String,
    open val isShowTwitter: Boolean,
    open val isShowFacebook: Boolean,
    open val isShowLinkedIn: Boolean,
    open val isShowInstagram: Boolean,
    open val interestTitles: List<String>,
    open val isNewPost: Boolean,
    open val isHidden: Boolean?,
) {
    /**
     * Only identity, layout, date, isNewPost and isHidden are checked here; title, description,
     * platform flags and interestTitles play no part. Both subclasses in this file override this
     * method.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverItem) return false
        if (id != other.id) return false
        if (analyticsId != other.id) return false
        if (layoutId != other.layoutId) return false
        if (date != other.date) return false
        if (isNewPost != other.isNewPost) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    /**
     * Hashes only id, layoutId and date, which are all compared by equals above, so items equal by
     * that method get the same hash; a null date adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + layoutId
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    /**
     * Image post, drawn with item_discover_share_two, and the only variant that carries
     * postImageUrl and mediaItems.
     */
    data class DiscoverItemPost(
        override val id: String,
        override val analyticsId: String,
        val postImageUrl: String,
        override val date: String? = null,
        override val title: String,
        override val description: String,
        override val isShowTwitter: Boolean,
        override val isShowFacebook: Boolean,
        override val isShowLinkedIn: Boolean,
        override val isShowInstagram: Boolean,
        override val interestTitles: List<String>,
        override val isNewPost: Boolean,
        override val isHidden: Boolean?,
        val mediaItems: List<DiscoveryItemMedia>,
    ) : DiscoverItem(
        id = id,
        analyticsId = analyticsId,
        layoutId = R.layout.item_discover_share_two,
        date = date,
        title = title,
        description = description,
        isShowTwitter = isShowTwitter,
        isShowFacebook = isShowFacebook,
        isShowLinkedIn = isShowLinkedIn,
        isShowInstagram = isShowInstagram,
        interestTitles = interestTitles,
        isNewPost = isNewPost,
        isHidden = isHidden
    ) {
        /**
         * Checks all fourteen constructor properties, including element-wise list equality for
         * interestTitles and mediaItems, so one changed media entry makes two posts unequal. The
         * type check also means an image post never equals a text post with the same id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoverItemPost) return false
            if (id != other.id) return false
            if (analyticsId != other.analyticsId) return false
            if (postImageUrl != other.postImageUrl) return false
            if (date != other.date) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (isShowTwitter != other.isShowTwitter) return false
            if (isShowFacebook != other.isShowFacebook) return false
            if (isShowLinkedIn != other.isShowLinkedIn) return false
            if (isShowInstagram != other.isShowInstagram) return false
            if (interestTitles != other.interestTitles) return false
            if (isNewPost != other.isNewPost) return false
            if (isHidden != other.isHidden) return false
            if (mediaItems != other.mediaItems) return false

            return true
        }

        /**
         * Folds the same fourteen fields in the same order with multiplier 31, mapping booleans to
         * 1 or 0 and a null date or isHidden to 0, so equal posts always hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + analyticsId.hashCode()
            result = 31 * result + postImageUrl.hashCode()
            result = 31 * result + (date?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (if (isShowTwitter) 1 else 0)
            result = 31 * result + (if (isShowFacebook) 1 else 0)
            result = 31 * result + (if (isShowLinkedIn) 1 else 0)
            result = 31 * result + (if (isShowInstagram) 1 else 0)
            result = 31 * result + interestTitles.hashCode()
            result = 31 * result + (if (isNewPost) 1 else 0)
            result = 31 * result + (isHidden?.hashCode() ?: 0)
            result = 31 * result + mediaItems.hashCode()
            return result
        }
    }

    /**
     * Text-only post, drawn with item_discover_share_two_text; it has the image post's fields
     * except postImageUrl and mediaItems.
     */
    data class DiscoverItemPostText(
        override val id: String,
        override val analyticsId: String,
        override val date: String? = null,
        override val title: String,
        override val description: String,
        override val isShowTwitter: Boolean,
        override val isShowFacebook: Boolean,
        override val isShowLinkedIn: Boolean,
        override val isShowInstagram: Boolean,
        override val interestTitles: List<String>,
        override val isNewPost: Boolean,
        override val isHidden: Boolean?,
    ) : DiscoverItem(
        id = id,
        analyticsId = analyticsId,
        layoutId = R.layout.item_discover_share_two_text,
        date = date,
        title = title,
        description = description,
        isShowTwitter = isShowTwitter,
        isShowFacebook =  isShowFacebook,
        isShowLinkedIn = isShowLinkedIn,
        isShowInstagram =  isShowInstagram,
        interestTitles =  interestTitles,
        isNewPost =  isNewPost,
        isHidden =  isHidden
    ) {
        /**
         * Compares all twelve properties; any difference, including list contents of
         * interestTitles, makes the items unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoverItemPostText) return false
            if (id != other.id) return false
            if (analyticsId != other.analyticsId) return false
            if (date != other.date) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (isShowTwitter != other.isShowTwitter) return false
            if (isShowFacebook != other.isShowFacebook) return false
            if (isShowLinkedIn != other.isShowLinkedIn) return false
            if (isShowInstagram != other.isShowInstagram) return false
            if (interestTitles != other.interestTitles) return false
            if (isNewPost != other.isNewPost) return false
            if (isHidden != other.isHidden) return false
            return true
        }

        /**
         * Same scheme as the image post's hash over the twelve fields compared in equals, with
         * null date or isHidden contributing 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + analyticsId.hashCode()
            result = 31 * result + (date?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (if (isShowTwitter) 1 else 0)
            result = 31 * result + (if (isShowFacebook) 1 else 0)
            result = 31 * result + (if (isShowLinkedIn) 1 else 0)
            result = 31 * result + (if (isShowInstagram) 1 else 0)
            result = 31 * result + interestTitles.hashCode()
            result = 31 * result + (if (isNewPost) 1 else 0)
            result = 31 * result + (isHidden?.hashCode() ?: 0)
            return result
        }
    }
}

/**
 * Length of the window after storedAt in which an unseen entity still counts as new; it is added
 * directly to storedAt and compared with Utils.timestamp(), so both must use one unit.
 */
private const val NEW_ITEM_TIME_RANGE = 1209600

/**
 * A non-null postImageUrl selects the image variant, otherwise the text one. The entity id fills
 * both id and analyticsId, and date is never passed, so it keeps its null default. isHidden
 * defaults to false and is copied through as given.
 */
fun DiscoverEntity.transform(isHidden: Boolean? = false): DiscoverItem = let { post ->
    if (post.postImageUrl != null) {
        post.run {
            // Media come from the entity's own mediaItems when non-empty, else from the first
            // social post that has any media, else an empty list. For example, empty entity media
            // and posts holding 0, 2 and 1 items yields the 2 items of the second post.
            DiscoverItem.DiscoverItemPost(
                id,
                id,
                postImageUrl = post.postImageUrl,
                mediaItems = mediaItems.takeUnless { it.isEmpty() }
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
        // The text branch keeps no media, so an entity with media but a null postImageUrl shows
        // none of them.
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
 * Same image/text split and media fallback as transform, but the related item carries no
 * analyticsId, platform flags, date or hidden state.
 */
fun DiscoverEntity.transformToRelated(): RelatedItem = let { post ->
    if (post.postImageUrl != null) {
        post.run {
            RelatedItem.RelatedItemPost(
                id = id,
                postImageUrl = post.postImageUrl,
                title = title,
                description = description,
                isNewPost = isNewPost(),
                interestTitles = this.interestTitles,
                mediaItems = mediaItems.takeUnless { it.isEmpty() }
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
 * New means never seen and stored within the window. Example: storedAt 1000 gives a limit of
 * 1210600, so the entity is new while Utils.timestamp() is below that and seenAt is null. A null
 * storedAt counts as 0, so such an entity is new only while the timestamp is below 1209600.
 */
private fun DiscoverEntity.isNewPost(): Boolean =
    seenAt == null &&
            ((storedAt ?: 0L) + NEW_ITEM_TIME_RANGE) > Utils.timestamp()

/**
 * True when any social post has the given type; an empty socialPosts list gives false for every
 * platform, and repeated types change nothing.
 */
private fun DiscoverEntity.contains(postType: SocialPostType): Boolean =
    socialPosts.any { it.socialPostType == postType }
