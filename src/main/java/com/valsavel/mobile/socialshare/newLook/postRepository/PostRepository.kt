/*
 * Coordinates the remote and local post sources. A save goes to the server first, and the post the
 * server returns is then stored locally. Page loads read the local store first and go to the
 * server when that read fails, is empty or holds a stale post. Each server page is written back
 * locally before it is returned. The user id for every local call comes from
 * apiKeyManager.requiresUserId.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.utils.Utils
import com.valsavel.mobile.socialshare.utils.flatMapResult
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PostRepository @Inject constructor(
    private val remote: PostRemoteDataSource,
    private val local: PostLocalDataSource,
    private val apiKeyManager: ApiKeyManager
) {
    // A post without a title takes its description as title
    fun savePost(postDto: PostDto): Single<Result<PostDto>> =
        remote
            .savePost(postDto.takeIf { it.postEntity.title.isNotEmpty() } ?: run {
                // Only the title changes; every other field of the post and of its entity is
                // copied unchanged.
                postDto.copy(
                    postEntity = postDto.postEntity.copy(
                        title = postDto.postEntity.description
                    )
                )
            })
            .flatMapResult { local.savePost(it) }
            .onErrorReturn { FailureType.UNKNOWN.toEither(it) }

    fun didSharePostOnNetwork(postId: String, userId: String): Flowable<Result<List<SocialPostType>>> =
        local.didSharePostOnNetwork(postId, userId)

    fun loadPersistantPage(
        page: Int,
        size: Int
    ): Single<Result<List<PostDto>>> =
        Single
            .just(size)
            .flatMap {
                when {
                    // A size of zero or less is replaced by the stored count for the user, which
                    // itself falls back to 25. For example, size 0 with 40 stored rows loads the
                    // page with size 40.
                    it <= 0 -> local.count(apiKeyManager.requiresUserId)
                    else -> Single.just(it)
                }
            }
            .flatMap { loadPersistedPageInternal(page,it) }

    private fun loadPersistedPageInternal(
        page: Int,
        size: Int
    ): Single<Result<List<PostDto>>> =
        local
            .loadPage(apiKeyManager.requiresUserId,page, size)
            .flatMap {
                when {
                    // A fresh, non-empty local page is returned unchanged; anything else is
                    // replaced by the server page.
                    it.isInvalid() -> fetchRemotePage(page, size, it)
                    else -> Single.just(it)
                }
            }

    private fun fetchRemotePage(
        page: Int,
        size: Int,
        resoult: Result<List<PostDto>>
    ): Single<Result<List<PostDto>>> =
        resoult
            .map({
                // A failed local read saves with page 0 and size 0. Otherwise it saves with the
                // requested page and size.
                remote
                    .getHistoryPageList(page, size)
                    .flatMap { local.savePage(apiKeyManager.requiresUserId,0,0, it) }
            }, { list ->
                remote
                    .getHistoryPageList(page, size)
                    .flatMap { local.savePage(apiKeyManager.requiresUserId,page, size, it) }
            })


    /**
     * The failure branch always counts as invalid. A success is invalid when its list is empty or
     * when any post in it is stale.
     */
    private fun Result<List<PostDto>>.isInvalid() =
        map({ true }, { it.isEmpty() || it.any { it.isInvalid() } })


    /**
     * A post is stale once createdAt plus 10 is below the current timestamp. For example,
     * createdAt 1000 is stale at timestamp 1011.
     */
    private fun PostDto.isInvalid() =
        postEntity.createdAt.plus(INVALIDATE_TIME_SECONDS) < Utils.timestamp()

    fun deleteAll(): Completable = local.deleteAll()

    companion object {
        // This is the window added to createdAt before it is compared with the current timestamp.
        private const val INVALIDATE_TIME_SECONDS = 10
    }
}
