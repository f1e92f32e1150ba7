/*
 * Runs sign-in as one Rx Single. Credentials are exchanged for a token, the user is loaded with
 * that access token and stored as the active user, and then the code asks whether interests are
 * set. Each step runs only on a successful Result from the step before it. The final success value
 * pairs the interests flag with analytics registration data built from the user.
 */
package com.valsavel.mobile.socialshare.newLook.login

import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProductData
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsRegisterData
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenRepository
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenResponse
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository
import com.valsavel.mobile.socialshare.utils.doOnResult
import com.valsavel.mobile.socialshare.utils.flatMapResult
import com.valsavel.mobile.socialshare.utils.mapResult
import com.sylaria.mobile.fclog.FCLoggerUserIdentifier

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginUseCase @Inject constructor(
    private val tokenRepository: TokenRepository,
    private val userRepository: UserRepository,
    private val apiKeyManager: ApiKeyManager,
    private val interestsRepository: InterestsRepository,
    private val loggerUserIdentifier: FCLoggerUserIdentifier
) {
    fun loginUser(
        email: String,
        password: String
    ): Single<Result<Pair<Boolean, FCAnalyticsRegisterData>>> =
        tokenRepository.loginUser(email, password)
            .flatMapResult { getActiveUser(it) }
            .onErrorReturn { FailureType.UNKNOWN.toEither(it) }
            .flatMapResult { result ->
                interestsRepository.areInterestsSet(true)
                    .mapResult { it to result.toRegisterData() }
            }

    private fun getActiveUser(tokenResponse: TokenResponse) =
        userRepository.loginUser(tokenResponse.accessToken)
            .doOnResult {
                apiKeyManager.saveActiveUser(it, tokenResponse)
                loggerUserIdentifier.identify()
            }

    private fun UserEntity.toRegisterData() = FCAnalyticsRegisterData(
        topLevelUserId = this.topLevelUserId,
        productData = FCAnalyticsProductData(
            ownerCustomerId = this.ownerCustomerId
        )
    )
}
