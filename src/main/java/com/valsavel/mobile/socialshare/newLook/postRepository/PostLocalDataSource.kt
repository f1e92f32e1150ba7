/*
 * Reads and writes posts through PostDao and turns DAO results and errors into Result values, or
 * into fallback numbers, for the repository. Page reads take a 1-based page number and turn it
 * into a row offset. Page writes pass the DAO a 0-based page index. count supplies a page size for
 * callers that give none.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.utils.tryDefer
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PostLocalDataSource @Inject constructor(private val postDao: PostDao) {
    fun savePost(postDto: PostDto): Single<Result<PostDto>> =
        tryDefer {
            postDao.saveItem(postDto)
            Single.just(Result.right(postDto))
        }

    /**
     * Emits the distinct network types the user has shared this post to. A DAO error is emitted as
     * an UNKNOWN failure, and the stream then ends.
     */
    fun didSharePostOnNetwork(
        postId: String,
        userId: String
    ): Flowable<Result<List<SocialPostType>>> =
        postDao
            .didSharePostOnNetwork(postId, userId)
            .map { entities -> entities.map { it.socialPostType }.distinct() }
            .map { Result.right(it) }
            .onErrorReturn { FailureType.UNKNOWN.toEither(it) }

    // Falls back to the default page size when nothing is stored or the count fails
    fun count(userId: String): Single<Int> =
        postDao
            .count(userId)
            .map { it.takeIf { it != 0 } ?: LOAD_PAGINATED_SIZE }
            .onErrorReturn { LOAD_PAGINATED_SIZE }

    /**
     * The row offset is (page - 1) * size, so page 3 with size 25 skips 50 rows and page 1 starts
     * at row 0.
     */
    fun loadPage(
        userId: String,
        page: Int,
        size: Int
    ): Single<Result<List<PostDto>>> =
        postDao
            .fetchPage(userId, size, (page - 1) * size)
            .map { Result.right(it) }
            .onErrorReturn { FailureType.UNKNOWN.toEither(it) }

    fun savePage(
        userId: String,
        page: Int,
        size: Int,
        resoult: Result<List<PostDto>>
    ): Single<Result<List<PostDto>>> =
        tryDefer {
            // The DAO gets page - 1, so page 1 is stored as index 0. The incoming result is
            // returned as given after this step.
            resoult.applyResult { postDao.savePage(it, userId, page - 1, size) }
            Single.just(resoult)
        }

    /**
     * The DAO delete runs inside map, so it only happens once the Completable is subscribed.
     */
    fun deleteAll(): Completable = Single.just("").map { postDao.deleteAll() }.ignoreElement()

    companion object {
        private const val LOAD_PAGINATED_SIZE = 25
    }
}
