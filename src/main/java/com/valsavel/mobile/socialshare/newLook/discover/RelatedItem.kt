/*
 * Models two kinds of related item: a post with an image and media items, and a text-only post.
 * Both subtypes override the common fields of a sealed parent. Each subtype passes its own fixed
 * layout resource as layoutId, so the layout follows from the type and not from a constructor
 * argument.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import com.valsavel.mobile.socialshare.R

sealed class RelatedItem private constructor(
    open val id: String,
    val layoutId: Int,
    open val date: String?,
    open val title: String,
    open val description: String,
    open val isNewPost: Boolean,
    open val interestTitles: List<String>,
) {

    data class RelatedItemPost(
        override val id: String,
        val postImageUrl: String,
        override val date: String? = null,
        override val title: String,
        override val description: String,
        override val isNewPost: Boolean,
        override val interestTitles: List<String>,
        val mediaItems: List<DiscoveryItemMedia>
    ) : RelatedItem(
        id,
        R.layout.item_related_two,
        date,
        title,
        description,
        isNewPost,
        interestTitles,
    )

    data class RelatedItemPostText(
        override val id: String,
        override val date: String? = null,
        override val title: String,
        override val description: String,
        override val interestTitles: List<String>,
        override val isNewPost: Boolean,
    ) : RelatedItem(
        id,
        R.layout.item_related_two_text,
        date,
        title,
        description,
        isNewPost,
        interestTitles,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverItem) return false

        return id == other.id &&
                layoutId == other.layoutId &&
                date == other.date &&
                isNewPost == other.isNewPost
    }

    /**
     * Hashes id, layoutId and date but not isNewPost; objects that equals accepts already match on
     * all three, so they still share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + layoutId
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }
}
