/*
 * Fetches the user from the network through either the normal or the token-only service. Both
 * Singles pass through networkHandler.defered, and any error becomes an UNKNOWN failure.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler
import com.valsavel.mobile.socialshare.utils.defered
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRemoteDataSource @Inject constructor(
    private val userService: UserService,
    private val userNoAuthService: UserNoAuthService,
    private val networkHandler: NetworkHandler
) {
    /**
     * Unlike loginUser, this passes no token, and userService.getUser() is called as soon as
     * fetchUser runs.
     */
    fun fetchUser(): Single<Result<UserEntity>> = networkHandler.defered(
        userService.getUser()
    )
        .onErrorReturn { throwable -> FailureType.UNKNOWN.toEither(throwable) }

    /**
     * Adds the Bearer scheme to the token, so callers pass only the bare token; for example, "abc"
     * is sent as "Bearer abc".
     */
    fun loginUser(token: String): Single<Result<UserEntity>> =
        networkHandler.defered(userNoAuthService.loginUser("Bearer $token"))
            .onErrorReturn { throwable -> FailureType.UNKNOWN.toEither(throwable) }
}
