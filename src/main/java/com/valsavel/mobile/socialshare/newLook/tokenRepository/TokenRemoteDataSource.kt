/*
 * Logs a user in over the network and turns the HTTP reply into a Result. fetchToken builds a
 * TokenRequest and hands the service call to networkHandler.defered. handleResponse is the mapper,
 * and it picks the Result by status code.
 */
package com.valsavel.mobile.socialshare.newLook.tokenRepository

import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler
import com.valsavel.mobile.socialshare.utils.defered

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class TokenRemoteDataSource @Inject constructor(private val tokenService: TokenService, private val networkHandler: NetworkHandler) {

    /**
     * onErrorReturn catches any error the Single signals and turns it into an UNKNOWN Result
     * carrying the throwable, so the error reaches subscribers as a value.
     */
    fun fetchToken(email: String, password: String): Single<Result<TokenResponse>> {

        // TokenRequest takes the password first, so the email is sent as the "username" field.
        return networkHandler.defered(tokenService.login(TokenRequest(password, email))) {
            handleResponse(it)
        }.onErrorReturn { FailureType.UNKNOWN.toEither(it) }
    }

    private fun handleResponse(response: Response<TokenResponse>): Result<TokenResponse> {
        // A 200 with a body is the only success. Codes 401 and 403 both give
        // AUTHENTICATION_EXCEPTION, and a 200 without a body or any other code, such as 204 or
        // 500, gives SERVER_EXCEPTION.
        return when (response.code()) {
            200 -> response.body()?.let { Result.right(it) } ?:
                    FailureType.SERVER_EXCEPTION.toEither()
            403 -> FailureType.AUTHENTICATION_EXCEPTION.toEither()
            400 -> FailureType.INVALID_USERNAME_OR_PASSWORD.toEither()
            401 -> FailureType.AUTHENTICATION_EXCEPTION.toEither()
            else -> FailureType.SERVER_EXCEPTION.toEither()
        }
    }
}
