/*
 * Wraps UserDao so that reads emit Result values instead of failing with errors. A loaded user is
 * wrapped with Result.right, and any error is replaced by a FailureType failure, so subscribers
 * see a Result and not an error.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import androidx.room.EmptyResultSetException
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserLocalDataSource @Inject constructor(private val userDao: UserDao) {
    /**
     * The DAO call is synchronous and runs on the caller's thread. Because of replace-on-conflict,
     * saving the same id again overwrites the earlier row.
     */
    fun saveUser(userEntity: UserEntity) = userDao.insertUser(userEntity)

    /**
     * An empty table lookup becomes QUERY_NOT_FOUND, which lets callers tell a cache miss apart
     * from other database errors (UNKNOWN).
     */
    fun loadUser(userId: String): Single<Result<UserEntity>> =
        userDao.loadUserEntityById(userId)
            .map { user ->
                Result.right(user)
            }
            .onErrorReturn { throwable: Throwable ->
                when (throwable) {
                    is EmptyResultSetException -> FailureType.QUERY_NOT_FOUND.toEither(
                        throwable
                    )
                    else -> FailureType.UNKNOWN.toEither(throwable)
                }
            }

    /**
     * After onErrorReturn emits the failure, the Flowable completes, so observation of this user
     * stops after the first error.
     */
    fun observeUser(userId: String): Flowable<Result<UserEntity>> =
        userDao.observeUserEntityById(userId)
            .map { user ->
                Result.right(user)
            }
            .onErrorReturn { throwable: Throwable ->
                when (throwable) {
                    is EmptyResultSetException -> FailureType.QUERY_NOT_FOUND.toEither<UserEntity>(
                        throwable
                    )
                    else -> FailureType.UNKNOWN.toEither(throwable)
                }
            }
}
