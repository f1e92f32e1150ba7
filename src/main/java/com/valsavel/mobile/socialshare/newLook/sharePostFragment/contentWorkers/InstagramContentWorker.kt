package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import javax.inject.Inject

class InstagramContentWorker @Inject constructor() : ContentWorker() {
    /**
     * A null shareMedia becomes an empty list, so the payload's media is never null; the source
     * post is kept as postDto.
     */
    override fun transform(postDto: PostDto): SharePostData.Instagram {
        return SharePostData.Instagram(
            id = postDto.postEntity.postId,
            title = postDto.postEntity.title,
            media = postDto.shareMedia ?: listOf(),
            linkUrl = postDto.postEntity.link_url,
            postDto = postDto
        )
    }
}
