/*
 * Retrofit POST to the token endpoint; the Response wrapper makes error statuses arrive as values,
 * not as Single errors.
 */
package com.valsavel.mobile.socialshare.newLook.tokenRepository

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {

    @POST("/oauth/v2/token")
    fun login(@Body tokenRequest: TokenRequest): Single<Response<TokenResponse>>
}
