/*
 * Decides where launch should go: it loads the stored users, fetches the active user, and sends
 * users whose interests are set to discover and the others to interests, together with their
 * analytics registration data. Authentication and user-not-found failures become a login target
 * with no analytics data. Other failures pass through unchanged, and any stream error becomes an
 * UNKNOWN failure. Logout is delegated to the API key manager.
 */
package com.valsavel.mobile.socialshare.newLook.splash

import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProductData
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsRegisterData
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository
import com.valsavel.mobile.socialshare.newLook.userRepository.UserDao
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository
import com.valsavel.mobile.socialshare.utils.flatMapFailure
import com.valsavel.mobile.socialshare.utils.flatMapResult
import com.valsavel.mobile.socialshare.utils.mapResult
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val interestsRepository: InterestsRepository,
    private val userDao: UserDao,
    private val apiKeyManager: ApiKeyManager
) {
    /**
     * loadAllUsers runs first, but its output is discarded; the flatMap only makes the active-user
     * lookup wait until it completes.
     */
    fun getLoginFlow(): Single<Result<Pair<SplashNavigation, FCAnalyticsRegisterData?>>> = userDao
        .loadAllUsers()
        .flatMap { userRepository.activeUser }
        .flatMapResult { configureLoginFlow(it) }
        .flatMapFailure { shouldShowLogin(it) }
        .onErrorReturn { FailureType.UNKNOWN.toEither(it) }

    /**
     * For example, AUTHENTICATION_EXCEPTION yields Right(Login to null), so the user is sent to
     * login rather than shown an error; a failure of any other type stays Left and reaches the
     * view model as an error.
     */
    private fun shouldShowLogin(failure: Failure): Single<Result<Pair<SplashNavigation, FCAnalyticsRegisterData?>>> {
        val navigationTarget: Single<Result<Pair<SplashNavigation, FCAnalyticsRegisterData?>>> = when (failure.failureType) {
            FailureType.AUTHENTICATION_EXCEPTION,
            FailureType.USER_NOT_FOUND -> Single.just(Result.right(SplashNavigation.Login to null))
            else -> Single.just(Result.left(failure))
        }
        return navigationTarget
    }

    /**
     * Asks whether interests are set, passing false, then pairs the chosen screen with the user's
     * analytics data. For example, true gives Discover to registerData.
     */
    private fun configureLoginFlow(user: UserEntity): Single<Result<Pair<SplashNavigation, FCAnalyticsRegisterData?>>> = interestsRepository
        .areInterestsSet(false)
        .mapResult { if (it) SplashNavigation.Discover else SplashNavigation.Interests }
        .mapResult { it to user.toRegisterData }

    private val UserEntity.toRegisterData: FCAnalyticsRegisterData
        get() = FCAnalyticsRegisterData(topLevelUserId, FCAnalyticsProductData(ownerCustomerId))

    fun logout() {
        return apiKeyManager.logout()
    }
}
