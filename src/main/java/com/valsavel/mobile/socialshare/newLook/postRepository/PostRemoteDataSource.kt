/*
 * Sends posts to the remote PostService and wraps each call with networkHandler.defered to get
 * Result-typed Singles. The history call then unwraps the postDtos list from its response.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler
import com.valsavel.mobile.socialshare.utils.defered
import com.valsavel.mobile.socialshare.utils.mapResult
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PostRemoteDataSource @Inject constructor(
    private val postService: PostService,
    private val networkHandler: NetworkHandler
) {
    /**
     * postService.savePost is called as soon as this method runs, and its return value is what
     * defered wraps.
     */
    fun savePost(postDto: PostDto): Single<Result<PostDto>> =
        networkHandler.defered(postService.savePost(postDto))

    fun getHistoryPageList(
        page: Int,
        limit: Int
    ): Single<Result<List<PostDto>>> =
        networkHandler.defered(postService.getHistoryPage(page, limit)).mapResult { it.postDtos }
}
