/*
 * Wraps DiscoverDao calls in RxJava Singles that carry a Result, so database errors become left
 * failures instead of stream errors. Posts can be read by id or by page, saved as a page or one at
 * a time, marked seen, deleted, and counted. Paging turns a 1-based page number into a row offset.
 * Each row read back is rebuilt as a DiscoverEntity, with storedAt and seenAt set after
 * construction.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import androidx.room.EmptyResultSetException
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.utils.createFailure
import com.valsavel.mobile.socialshare.utils.mapResult
import com.valsavel.mobile.socialshare.utils.tryDefer
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscoverLocalDataSource @Inject constructor(val discoverDao: DiscoverDao) {
    /**
     * A found row becomes a right value, and any error is passed to mapDatabaseException instead
     * of failing the stream.
     */
    fun findById(postId: String): Single<Result<DiscoverEntity>> = discoverDao.findById(postId)
            .map { Result.right(it) }
            .onErrorReturn {
                mapDatabaseException<DiscoverEntity>(it)
            }

    /**
     * An empty query result maps to QUERY_NOT_FOUND, so callers can tell a missing post apart from
     * other errors; every other throwable maps to UNKNOWN.
     */
    private fun <T> mapDatabaseException(it: Throwable): Result<T> {
        return when (it) {
            is EmptyResultSetException -> Result.left(Failure.create(FailureType.QUERY_NOT_FOUND, it))
            else -> Result.left(Failure.create(FailureType.UNKNOWN, it))
        }
    }

    /**
     * The offset is (page - 1) * size, so page 3 with size 20 asks for 20 rows starting at row 40;
     * page 0 would give a negative offset, so pages start at 1.
     */
    fun loadPage(userId: String, page: Int, size: Int): Single<Result<List<DiscoverEntity>>> = discoverDao.fetchPage2(userId, size, ((page - 1) * size))
            .map { rows ->
                rows.toList().map {
                    // Rows are copied field by field, and the two timestamps are set in apply
                    // because the constructor call does not take them.
                    DiscoverEntity(it.id, it.userId, it.postImageUrl, it.title, it.description, it.postExpirationTime, it.postVideoUrl, it.socialPosts, it.mediaItems, it.interestTitles, it.updatedAt, it.publishTime).apply {
                        storedAt = it.storedAt
                        seenAt = it.seenAt
                    }
                }
            }
            .map { Result.right(it) }
            .onErrorReturn { Result.left(it.createFailure(FailureType.UNKNOWN)) }

    /**
     * The incoming result goes through the DAO save, and the returned rows are rebuilt the same
     * way as in loadPage.
     */
    fun savePage(userId: String, page: Int, size: Int, resoult: Result<DiscoverResponse>) = tryDefer{Single.just(resoult)
            .mapResult {
                discoverDao.savePage(it.list, userId, page, size)
            }
            .mapResult { rows ->
                rows.toList().map {
                    // The response is then rebuilt around the stored list, taking nextPage and
                    // totalCount from the incoming result, with a fallback of no next page and the
                    // list size as the count.
                    DiscoverEntity(it.id, it.userId, it.postImageUrl, it.title, it.description, it.postExpirationTime, it.postVideoUrl, it.socialPosts, it.mediaItems, it.interestTitles, it.updatedAt, it.publishTime).apply {
                        storedAt = it.storedAt
                        seenAt = it.seenAt
                    }
                }
            }.mapResult { list ->
                DiscoverResponse(list, resoult.foldResult { DiscoverResponse(emptyList(), null, list.size) }.nextPage,
                        resoult.foldResult { DiscoverResponse(emptyList(), null, list.size) }.totalCount) } }

    /**
     * discoverDao.save runs on subscription.
     */
    fun save(discoverEntity: DiscoverEntity): Single<Result<DiscoverEntity>> =
            Single.fromCallable { discoverDao.save(discoverEntity) }
                    .map { Result.right(it) }
                    .onErrorReturn { FailureType.UNKNOWN.toEither(it) }

    // Falls back to a page size of 25 when the table is empty or the query fails
    fun getCount(userId: String): Single<Int> = discoverDao.getCount(userId)
            .map { if (it == 0) 25 else it }
            .onErrorReturn { 25 }

    /**
     * The delete runs inside map, so it happens on subscription rather than when this method is
     * called; its return value is dropped.
     */
    fun deleteAll(): Completable =
            Single.just("")
                    .map { discoverDao.deleteAll() }
                    .ignoreElement()

    /**
     * The DAO call runs inside the tryDefer block, and once it returns the result is always
     * right(true).
     */
    fun setPostSeen(postId: String, userId: String, timestamp:Long):Single<Result<Boolean>>  = tryDefer{discoverDao.setPostSeen(postId, userId, timestamp)
            Single.just(Result.right (true))}
    /**
     * This works like setPostSeen: the result is right(true) once deleteById returns.
     */
    fun deletePost(postId: String):Single<Result<Boolean>>  = tryDefer{discoverDao.deleteById(postId)
            Single.just(Result.right (true))}
}
