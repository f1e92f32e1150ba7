/*
 * Retrofit endpoint that fetches the user entity and keeps the raw HTTP Response.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

interface UserService {
  
  @GET("/api/v1/settings/user")
  fun getUser(): Single<Response<UserEntity>>
}
