/*
 * Wraps a Post in one of six sealed variants whose type alone picks the share target, while every
 * variant exposes the same post.
 */
package com.sylaria.mobile.fcshare.model

//Concrete payloads
sealed class SharePayload(
    open val post: Post
) {
    /**
     * Data class equality compares post only within the same variant.
     */
    data class LinkedIn(override val post: Post) : SharePayload(post)
    data class Twitter(override val post: Post) : SharePayload(post)
    data class Instagram(override val post: Post) : SharePayload(post)
    data class Facebook(override val post: Post) : SharePayload(post)
    data class FacebookPages(override val post: Post) : SharePayload(post)
    data class Native(override val post: Post) : SharePayload(post)
}
