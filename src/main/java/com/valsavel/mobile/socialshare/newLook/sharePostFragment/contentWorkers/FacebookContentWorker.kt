package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, so one shared instance serves every caller.
 */
@Singleton
class FacebookContentWorker @Inject constructor() : ContentWorker() {
    /**
     * A null shareMedia becomes an empty list, and the source PostDto is kept as postDto.
     */
    override fun transform(postDto: PostDto): SharePostData.Facebook {
        return SharePostData.Facebook(
            id = postDto.postEntity.postId,
            title = postDto.postEntity.title,
            media = postDto.shareMedia ?: listOf(),
            linkUrl = postDto.postEntity.link_url,
            postDto = postDto
        )
    }

}
