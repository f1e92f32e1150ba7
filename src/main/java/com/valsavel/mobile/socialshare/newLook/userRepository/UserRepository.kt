/*
 * Supplies the signed-in user by combining a stored user id, a local user store and a remote
 * source. activeUser reads the id and tries the local copy. It goes to the network only when that
 * lookup fails with QUERY_NOT_FOUND. observeActiveUser streams local changes only. Every
 * successful network result in this class is written back to localDataSource, so later reads find
 * it locally.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.utils.doOnResult
import com.valsavel.mobile.socialshare.utils.flatMapFailure
import com.valsavel.mobile.socialshare.utils.flatMapResult
import com.valsavel.mobile.socialshare.utils.mapResult
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
    private val localDataSource: UserLocalDataSource,
    private val remoteDataSource: UserRemoteDataSource,
    private val apiKeyManager: ApiKeyManager
                                ) {
                                    
  /**
   * A new chain is built on each get. Any thrown error becomes an UNKNOWN Failure, so subscribers
   * only ever see Result values.
   */
  val activeUser: Single<Result<UserEntity>>
    get() = apiKeyManager
      .loadUserId()
      .flatMapResult { localDataSource.loadUser(it) }
      .flatMapFailure { getRemoteUser(it) }
      .onErrorReturn { FailureType.UNKNOWN.toEither(it) }
  
  fun observeActiveUser(): Flowable<Result<UserEntity>> = localDataSource
      .observeUser(apiKeyManager.requiresUserId)
      .onErrorReturn { FailureType.UNKNOWN.toEither(it) }
  
  fun loadUserAvatar(): Flowable<Result<UserAvatar>> = observeActiveUser()
      .mapResult {
        UserAvatar(it)
      }
  
  /**
   * Unlike activeUser, stream errors here are not turned into a Failure.
   */
  fun loginUser(token: String): Single<Result<UserEntity>> =
      remoteDataSource.loginUser(token)
          .doOnResult { localDataSource.saveUser(it) }
  
  /**
   * Other failure types come back unchanged, and no network call is made.
   */
  private fun getRemoteUser(failure: Failure): Single<Result<UserEntity>> =
      if (failure.failureType == FailureType.QUERY_NOT_FOUND) {
        remoteDataSource
            .fetchUser()
            .doOnResult { localDataSource.saveUser(it) }
      } else {
        Single.just(Result.left(failure))
      }
}
