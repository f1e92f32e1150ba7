/*
 * Builds the LinkedIn share payload from a stored post, copying id, link and media, with a null
 * shareMedia turned into an empty list.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import javax.inject.Inject

class LinkedInContentWorker @Inject constructor() : ContentWorker() {
    override fun transform(postDto: PostDto): SharePostData.LinkedIn {
        // The title is taken from the post's description, not from its title field.
        return SharePostData.LinkedIn(
            id = postDto.postEntity.postId,
            title = postDto.postEntity.description,
            media = postDto.shareMedia ?: listOf(),
            linkUrl = postDto.postEntity.link_url,
            postDto = postDto
        )
    }
}
