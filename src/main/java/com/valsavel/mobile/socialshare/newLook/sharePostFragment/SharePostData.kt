/*
 * Models the payload for sharing one post as a sealed hierarchy with one data class per share
 * destination, so a when over it can cover every destination. All six subtypes carry an id, title,
 * media list and PostDto, plus a nullable link URL.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto

/**
 * Each subtype overrides the open properties and passes the same values up to this constructor.
 * linkUrl is not declared here, so reading it needs a cast or a when on the subtype. NativeShare
 * takes postDto before linkUrl, unlike the other five, so positional calls must follow its order.
 */
sealed class SharePostData(
    open val id: String,
    open val title: String,
    open val media: List<ShareMedia>,
    open val postDto: PostDto
) {
    // Facebook-specific data
    data class Facebook(
        override val id: String,
        override val title: String,
        override val media: List<ShareMedia>,
        val linkUrl: String?,
        override val postDto: PostDto
    ) : SharePostData(id, title, media, postDto)

    // Instagram-specific data
    data class Instagram(
        override val id: String,
        override val title: String,
        override val media: List<ShareMedia>,
        val linkUrl: String?,
        override val postDto: PostDto
    ) : SharePostData(id, title, media, postDto)

    // LinkedIn-specific data
    data class LinkedIn(
        override val id: String,
        override val title: String,
        override val media: List<ShareMedia>,
        val linkUrl: String?,
        override val postDto: PostDto
    ) : SharePostData(id, title, media, postDto)

    // Twitter-specific data
    data class Twitter(
        override val id: String,
        override val title: String,
        override val media: List<ShareMedia>,
        val linkUrl: String?,
        override val postDto: PostDto
    ) : SharePostData(id, title, media, postDto)

    // Facebook-page-specific data
    data class FacebookPage(
        override val id: String,
        override val title: String,
        override val media: List<ShareMedia>,
        val linkUrl: String?,
        override val postDto: PostDto
    ) : SharePostData(id, title, media, postDto)

    // Native share data
    data class NativeShare(
        override val id: String,
        override val title: String,
        override val media: List<ShareMedia>,
        override val postDto: PostDto,
        val linkUrl: String?
    ) : SharePostData(id, title, media, postDto)
}
