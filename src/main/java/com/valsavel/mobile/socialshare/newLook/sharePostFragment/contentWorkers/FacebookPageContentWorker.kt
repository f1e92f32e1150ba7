package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import javax.inject.Inject

class FacebookPageContentWorker @Inject constructor() : ContentWorker() {
    /**
     * Same mapping as the Facebook worker: a missing shareMedia becomes an empty list, and the
     * source PostDto is kept as postDto.
     */
    override fun transform(postDto: PostDto): SharePostData.FacebookPage {
        return SharePostData.FacebookPage(
            id = postDto.postEntity.postId,
            title = postDto.postEntity.title,
            media = postDto.shareMedia ?: listOf(),
            linkUrl = postDto.postEntity.link_url,
            postDto = postDto
        )
    }
}
