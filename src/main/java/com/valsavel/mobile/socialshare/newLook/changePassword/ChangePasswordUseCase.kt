/*
 * Runs the two network calls behind the password screen and turns their responses into Result
 * values. Requirements are loaded through the GraphQL query and reduced to their list. A change
 * request is sent only when the network handler reports a connection, and its HTTP status code is
 * mapped to success, rejection or a server failure.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword

import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler
import com.valsavel.mobile.socialshare.newLook.widgets.RegexRequirement
import com.valsavel.mobile.socialshare.utils.defered
import com.valsavel.mobile.socialshare.utils.mapResult

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class ChangePasswordUseCase @Inject constructor(
    private val changePasswordService: ChangePasswordService,
    private val networkHandler: NetworkHandler
) {
    fun fetchPasswordRequirements(): Single<Result<List<RegexRequirement>>> {
        // Wraps the service call with networkHandler.defered, then mapResult replaces the response
        // data with its requirements list.
        return networkHandler.defered(
            changePasswordService.providePasswordRequirements(ChangePasswordService.PASSWORD_QURY)
        ).mapResult { data -> data.requirements }
    }

    fun changePassword(
        first: String,
        second: String,
        passwordNew: String
    ): Single<Result<Boolean>> =
        Single.defer {
            when {
                networkHandler.notConnected() -> Single.just(Result.left(Failure.create(FailureType.NETWORK_EXCEPTION)))
                else -> changePasswordService.changePassword(
                    ChangePasswordRequest(ChangePasswordRequest.Password(first, second), passwordNew)
                ).map { mapResponse(it) }
            }
        }

    private fun mapResponse(response: Response<Void>): Result<Boolean> {
        // Worked cases: 204 gives right(true), 400 gives right(false), and any other code, such as
        // 401 or 500, gives left with SERVER_EXCEPTION.
        return when (response.code()) {
            204 -> Result.right(true)
            400 -> Result.right(false)
            else -> Result.left(Failure.create(FailureType.SERVER_EXCEPTION))
        }
    }
}
