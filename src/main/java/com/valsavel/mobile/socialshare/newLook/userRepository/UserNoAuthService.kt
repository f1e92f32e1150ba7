/*
 * Retrofit endpoint that fetches the user profile with an Authorization header supplied by the
 * caller, returning the raw Response in a Single.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface UserNoAuthService {
    @GET("/api/v1/settings/user")
    fun loginUser(@Header("Authorization")  token: String): Single<Response<UserEntity>>
}
