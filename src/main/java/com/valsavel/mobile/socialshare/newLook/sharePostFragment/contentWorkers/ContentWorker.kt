/*
 * Base type for workers that map a repository PostDto into a platform-specific SharePostData
 * payload.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers

import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData

abstract class ContentWorker {
    abstract fun transform(postDto: PostDto): SharePostData
}
