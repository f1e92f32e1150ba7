/*
 * Stores and reads the active user's id, email and tokens, plus LinkedIn and Twitter credentials,
 * by delegating every call to PreferenceManager. The getters read through on each access and cache
 * nothing, so they reflect whatever was saved last. loadUserId returns the stored id as a Result,
 * with USER_NOT_FOUND when it is absent. requiresUserId throws instead. logout delegates to the
 * preference manager's clear.
 */
package com.valsavel.mobile.socialshare.newLook.apiKeyManager

import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenResponse
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiKeyManager @Inject constructor(private val preferenceManager: PreferenceManager) {
    /**
     * Single.just takes a value that is already computed, so the id is read when loadUserId is
     * called, not when the Single is subscribed.
     */
    fun loadUserId(): Single<Result<String>> = Single.just(getUser())

    val accessToken get() = preferenceManager.getAccessToken()

    val userId get() = preferenceManager.getUserId()

    val userEmail get() = preferenceManager.getUserEmail()

    /**
     * Throws IllegalStateException when no id is stored, so use it only where a logged-in user is
     * guaranteed.
     */
    val requiresUserId get() = userId ?: error("User id not set")

    fun saveActiveUser(userEntity: UserEntity, tokenResponse: TokenResponse) {
        preferenceManager.saveActiveUser(
            userEntity.id,
            userEntity.email,
            tokenResponse.accessToken,
            tokenResponse.refreshToken
        )
    }

    fun saveLinkedInAuth(token: String?, linkedInUserId: String?) {
        preferenceManager.saveLinkedInUserInfo(token, linkedInUserId)
    }
    fun clearLinkedInAuth() = preferenceManager.clearLinkedInUserInfo()
    fun saveTwitterAuth(token: String?, secret: String?, userId: String?, userName: String?) {
        // The parameter order differs from the callee's: token, secret, userId and userName are
        // passed as userId, userName, token and secret.
        preferenceManager.saveTwitterUserInfo(userId, userName, token, secret)
    }
    fun clearTwitterAuth() = preferenceManager.clearTwitterUserInfo()

    fun getLinkedInAccessToken() = preferenceManager.getLinkedInAccessToken()
    fun getLinkedInUserId() = preferenceManager.getLinkedInUserId()
    fun getTwitterAccessToken() = preferenceManager.getTwitterAccessToken()
    fun getTwitterAccessSecret() = preferenceManager.getTwitterAccessSecret()
    fun getTwitterUserId() = preferenceManager.getTwitterUserId()
    fun getTwitterUserName() = preferenceManager.getTwitterUserName()

    fun logout(){
        preferenceManager.clear()
    }

    /**
     * Left carries the failure and Right carries the id.
     */
    private fun getUser(): Result<String> {
        return preferenceManager.getUserId()?.let {
            Result.right(it)
        } ?: Result.left(Failure.create(FailureType.USER_NOT_FOUND))
    }
}
