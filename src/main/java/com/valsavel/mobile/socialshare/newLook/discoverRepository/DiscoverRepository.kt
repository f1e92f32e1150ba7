/*
 * Serves discover posts by combining a remote source with a local store, using the API key
 * manager's requiresUserId for local reads and writes. Page reads go to the local store first. A
 * failed, empty or stale page is fetched remotely and saved before it is returned. Single posts
 * are loaded remotely and then saved. Hide and show calls update the server first and then remove
 * local copies.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.utils.Utils
import com.valsavel.mobile.socialshare.utils.flatMapResult

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscoverRepository @Inject constructor(
        private val remote: DiscoverRemoteDataSource,
        private val local: DiscoverLocalDataSource,
        private val apiKeyManager: ApiKeyManager
) {

    companion object {
        /**
         * Entries whose updatedAt plus this many Utils.timestamp units is already past count as
         * stale; see isInvalid below.
         */
        private const val INVALIDATE_TIME_SECONDS = 10
    }

    /**
     * Chains local::save onto the remote load through flatMapResult, so the caller gets the save's
     * result rather than the raw remote one.
     */
    fun loadById(postId: String): Single<Result<DiscoverEntity>> =
            remote.loadById(postId).flatMapResult(local::save)

    fun loadPersistedPage(
            page: Int,
            size: Int,
            interestsFilter: List<String>,
            searchQuery: String,
            hidden: Boolean
    ): Single<Result<DiscoverResponse>> {
        // A size of zero or less means every stored post: the stored count becomes the read size,
        // while 25 becomes the divisor for guessing a next page. Example: size 0 with 60 stored
        // reads 60 items, and 60 % 25 = 10, so nextPage is null.
        return Single.just(size)
                .flatMap {
                    if (it <= 0) {
                        local.getCount(apiKeyManager.requiresUserId)
                    } else {
                        Single.just(it)
                    }
                }.flatMap { count ->
                    loadPersistedPageInternal(page, count, interestsFilter, searchQuery, hidden, if (size > 0) size else 25)
                }
    }

    /**
     * size is what the local store and the remote fetch are asked for, while pageSize only feeds
     * the next-page guess.
     */
    private fun loadPersistedPageInternal(
            page: Int,
            size: Int,
            interestsFilter: List<String>,
            searchQuery: String,
            hidden: Boolean,
            pageSize: Int
    ): Single<Result<DiscoverResponse>> =
        local.loadPage(apiKeyManager.requiresUserId, page, size)
                .flatMap {
                    // Only a valid local page is answered without a network call.
                    if (it.isInvalid()) {
                        fetchRemotePage(page, size, interestsFilter, it, searchQuery, hidden)
                    } else {
                        // Guesses more pages when the page is full: 20 items asked and 20 found on
                        // page 2 gives nextPage 3. The whole stored set guesses more when its count
                        // is a multiple of 25. -1 marks totalCount as unknown here.
                        Single.just(it.mapResult { list -> DiscoverResponse(list, if (list.size % pageSize == 0) page + 1 else null, -1) })
                    }
                }

    private fun fetchRemotePage(page: Int, size: Int, interestsFilter: List<String>, resoult: Result<List<DiscoverEntity>>, searchQuery: String, hidden: Boolean): Single<Result<DiscoverResponse>> {
        // After a failed local read the remote page is saved with page 0 and count 0. Otherwise it
        // is saved with the requested page and page size.
        return resoult.map({
            remote.fetchDiscoverFeed(page, size, interestsFilter,
                    searchQuery,
                    hidden)
                    .flatMap { local.savePage(apiKeyManager.requiresUserId, 0, 0, it) }
        }, { list ->
            remote.fetchDiscoverFeed(page, size, interestsFilter,
                    searchQuery,
                    hidden)
                    .flatMap { local.savePage(apiKeyManager.requiresUserId, page, size, it) }
        })

    }

    // A failed or empty local page, or one holding a stale entry, needs a remote refresh.
    private fun Result<List<DiscoverEntity>>.isInvalid(): Boolean =
            map({ true }, {
                // A successful read with entries is invalid as soon as one entity is stale.
                it.isEmpty() || it.any(::isInvalid)
            })

    /**
     * Stale when updatedAt plus 10 is below the current timestamp: updatedAt 100 is fresh at 110
     * and stale at 111.
     */
    private fun isInvalid(entity: DiscoverEntity) =
            entity.updatedAt + INVALIDATE_TIME_SECONDS < Utils.timestamp()

    fun deleteAll(): Completable =
            local.deleteAll()

    /**
     * apiKeyManager.userId must be set, because the !! throws a NullPointerException before any
     * Single is returned.
     */
    fun setPostSeen(postId: String): Single<Result<Boolean>> =
            local.setPostSeen(postId, apiKeyManager.userId!!, Utils.timestamp())

    /**
     * Chains the local change onto the remote call: forceRefresh clears every local entry and
     * reports true, otherwise only this post is deleted.
     */
    fun hidePost(postId: String, forceRefresh: Boolean): Single<Result<Boolean>> =
        remote.hidePost(postId).flatMapResult {
            if (forceRefresh) local.deleteAll().toSingle { Result.right(true) }
            else local.deletePost(postId)
        }

    /**
     * Local handling mirrors hidePost.
     */
    fun showPost(postId: String, forceRefresh: Boolean): Single<Result<Boolean>> =
            remote.showPost(postId).flatMapResult {
                if (forceRefresh) local.deleteAll().toSingle { Result.right(true) }
                else local.deletePost(postId)
            }

    fun loadRelatedPosts(
            maxCount: Int,
            interests: List<String>
    ): Single<Result<DiscoverResponse>> {
        // Related posts come straight from the remote source and are never stored locally.
        return remote.fetchRelatedPosts(maxCount, interests)
    }
}
