/*
 * Passes login straight to TokenRemoteDataSource and adds its own onErrorReturn. Any error from
 * that Single becomes an UNKNOWN Result instead of reaching the subscriber.
 */
package com.valsavel.mobile.socialshare.newLook.tokenRepository

import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenRepository @Inject constructor(private val tokenRemoteDataSource: TokenRemoteDataSource) {

    fun loginUser(email: String, password: String): Single<Result<TokenResponse>> =
        tokenRemoteDataSource.fetchToken(email, password)
                .onErrorReturn { FailureType.UNKNOWN.toEither(it) }
}
