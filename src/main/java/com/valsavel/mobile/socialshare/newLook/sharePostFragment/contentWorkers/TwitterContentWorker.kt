/*
 * Builds the Twitter share payload from a stored post. id, title and link come from postEntity, a
 * null shareMedia becomes an empty list, and the source PostDto is kept.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import javax.inject.Inject

class TwitterContentWorker @Inject constructor() : ContentWorker() {
    override fun transform(postDto: PostDto): SharePostData.Twitter {
        return SharePostData.Twitter(
            id = postDto.postEntity.postId,
            title = postDto.postEntity.title,
            media = postDto.shareMedia ?: listOf(),
            linkUrl = postDto.postEntity.link_url,
            postDto = postDto
        )
    }
}
