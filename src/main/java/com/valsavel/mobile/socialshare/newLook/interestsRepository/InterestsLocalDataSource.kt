/*
 * Keeps each user's interests in InterestsDao and returns reads and writes as RxJava streams of
 * Result, with most chains ending in onErrorReturn so that a failure arrives as an UNKNOWN Result
 * instead of an error signal. Incoming lists are matched to stored ones by id:
 * createOrUpdateInterests carries over the stored selected flag and writes the merged list back,
 * while filterNewInterests returns only the ids that are not yet stored.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.utils.mapResult
import com.valsavel.mobile.socialshare.utils.tryDefer

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterestsLocalDataSource @Inject constructor(private val interestsDao: InterestsDao) {
    fun createOrUpdateInterests(userId: String, interests: List<InterestsEntity>): Single<Result<List<InterestsEntity>>> {
        // If the stored lookup fails, the incoming list stands in as the stored one, so every item
        // matches itself and the merged result equals the input.
        return interestsDao.getInterestsBy(userId)
            .map { Result.right(it) }
            .onErrorReturn { Result.right(interests) }
            .mapResult {
                resolveOldInterests(interests, it)
            }
            .doOnSuccess {
                // The merged list replaces the user's rows; an exception thrown here becomes an
                // error that the last onErrorReturn turns into an UNKNOWN failure.
                it.applyResult { list ->
                    interestsDao.clearByUserIdAndInsert(userId, list)
                }
            }
            .onErrorReturn { FailureType.UNKNOWN.toEither(it) }
    }

    fun setSelectedInterests(userId: String, selectedInterests: List<SelectedInterests>): Single<Result<Boolean>> =
        tryDefer {
            interestsDao.setSelectedInterests(userId, selectedInterests)
            Single.just(Result.right(true))
        }

    fun observeSelectedInterestChanged(userId: String): Flowable<Result<List<String>>> =
        interestsDao.observerSelectedInterestsBy(userId)
            .map { Result.right(it) }
            .onErrorReturn { FailureType.UNKNOWN.toEither(it) }

    fun loadSelectedInterests(userId: String): Single<Result<List<InterestsEntity>>> =
        interestsDao.loadSelectedInterestsBy(userId)
            .map { Result.right(it) }
            .onErrorReturn { FailureType.UNKNOWN.toEither(it) }

    fun updateInterests(userId: String, list: List<InterestsEntity>): Single<Result<List<InterestsEntity>>> = tryDefer {
        interestsDao.clearByUserIdAndInsert(userId, list)
        Single.just(Result.right(list))
    }

    /**
     * On a failed lookup the incoming list counts as stored, so every id matches and the result is
     * empty.
     */
    fun filterNewInterests(userId: String, interests: List<InterestsEntity>): Single<Result<List<InterestsEntity>>> =
        interestsDao.getInterestsBy(userId)
            .map {
                Result.right(it)
            }.onErrorReturn {
                Result.right(interests)
            }
            .mapResult {
                applyNewInterestsFilter(interests, it)
            }
            .onErrorReturn { FailureType.UNKNOWN.toEither(it) }

    // Keeps the selection state of interests that are already stored
    private fun resolveOldInterests(new: List<InterestsEntity>, old: List<InterestsEntity>) =
        new.map {
            // Example: new ids 1 and 2 against stored id 1 with selected true give id 1 back as
            // selected, while id 2 is returned unchanged.
            val oldInterest = old.find { oldInterest -> oldInterest.id == it.id }
            if (oldInterest != null)
                InterestsEntity(it.id, it.title, it.userId, oldInterest.selected)
            else
                it
        }

    /**
     * Incoming ids 1, 2 and 3 against stored id 2 give 1 and 3; an empty stored list keeps
     * everything.
     */
    private fun applyNewInterestsFilter(interests: List<InterestsEntity>, oldInterests: List<InterestsEntity>) =
        interests.filter { oldInterests.all { oldInterest -> oldInterest.id != it.id } }

    fun observerSelectableInterests(userId: String): Flowable<Result<List<InterestsEntity>>> = interestsDao.
        observerSelectableInterestsBy(userId)
        .map { Result.right(it) }
        .onErrorReturn { FailureType.UNKNOWN.toEither(it) }
}
