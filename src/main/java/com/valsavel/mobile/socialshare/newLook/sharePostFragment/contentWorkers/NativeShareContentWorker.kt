/*
 * Builds the native-share payload from a stored post. A null shareMedia becomes an empty list, and
 * the source PostDto is carried along.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton. transform keeps no state, so one shared instance can serve every caller.
 */
@Singleton
class NativeShareContentWorker @Inject constructor() : ContentWorker() {
    override fun transform(postDto: PostDto): SharePostData.NativeShare {
        return SharePostData.NativeShare(
            id = postDto.postEntity.postId,
            title = postDto.postEntity.title,
            media = postDto.shareMedia ?: listOf(),
            postDto = postDto,
            linkUrl = postDto.postEntity.link_url
        )
    }
}
