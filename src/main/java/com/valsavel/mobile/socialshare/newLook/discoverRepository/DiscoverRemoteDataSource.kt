/*
 * Sends discover requests through NetworkHandler.defered and returns Singles of Result. The feed
 * calls turn interest ids from strings into ints and drop any that are not numeric. The hide and
 * show calls first map the post id to a full path. Only loadById passes its own handler,
 * postHandleResponse, which maps HTTP status codes to failure types.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler
import com.valsavel.mobile.socialshare.utils.defered
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class DiscoverRemoteDataSource @Inject constructor(
        private val discoverService: DiscoverService,
        private val discoverTemplateService: DiscoverTemplateService,
        private val networkHandler: NetworkHandler,
        private val fullPathMapper: PostTemplateIdToFullPathMapper) {

    /**
     * These are the only status codes postHandleResponse tells apart; any other code is a server
     * failure.
     */
    companion object {
        const val HTTP_OK: Int = 200
        const val HTTP_CREATED: Int = 201
        const val HTTP_UNAUTHORIZED: Int = 401
        const val HTTP_NOT_FOUND: Int = 404
    }

    /**
     * The feed is always asked for position 1, with no search query and no hidden filter; for
     * example, ["4", "x", "7"] is sent as [4, 7].
     */
    fun fetchRelatedPosts(maxCount: Int, interestsFilter: List<String>): Single<Result<DiscoverResponse>> = networkHandler.defered(discoverTemplateService
            .fetchDiscoverFeed(maxCount, 1, interestsFilter.mapNotNull { it.toIntOrNull() }, null, null))

    /**
     * When hidden is false it is sent as null, so only true ever reaches the service.
     */
    fun fetchDiscoverFeed(position: Int, size: Int, interestsFilter: List<String>, searchQuery: String, hidden: Boolean):  Single<Result<DiscoverResponse>> = networkHandler.defered(discoverTemplateService
            .fetchDiscoverFeed(size, position, interestsFilter.mapNotNull { it.toIntOrNull() }, searchQuery, if (hidden) true else null))

    fun loadById(postId: String): Single<Result<DiscoverEntity>> = networkHandler.defered(discoverService.fetchPostTemplate(postId)) {
        postHandleResponse(it)
    }

    fun showPost(postId: String): Single<Result<HiddenTemplatesResponse>> = networkHandler.defered(discoverTemplateService.showTemplate(fullPathMapper.toFullPath(listOf(postId))))

    fun hidePost(postId: String): Single<Result<HiddenTemplatesResponse>> = networkHandler.defered(discoverTemplateService.hideTemplate(fullPathMapper.toFullPath(listOf(postId))))

    /**
     * A 200 or 201 with a body gives right(body), and the same codes with no body give
     * SERVER_EXCEPTION. A 401 gives AUTHENTICATION_EXCEPTION, a 404 gives POST_NOT_FOUND, and
     * anything else, such as 500, gives SERVER_EXCEPTION.
     */
    private fun <T> postHandleResponse(response: Response<T>): Result<T> = when (response.code()) {
        HTTP_OK -> response.body()?.let { Result.right(it) } ?: FailureType.SERVER_EXCEPTION.toEither()
        HTTP_CREATED -> response.body()?.let { Result.right(it) } ?: FailureType.SERVER_EXCEPTION.toEither()
        HTTP_UNAUTHORIZED -> FailureType.AUTHENTICATION_EXCEPTION.toEither()
        HTTP_NOT_FOUND -> FailureType.POST_NOT_FOUND.toEither()
        else -> FailureType.SERVER_EXCEPTION.toEither()
    }
}
