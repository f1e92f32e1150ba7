/*
 * Retrofit endpoint returning the leaderboard rows as JSON, wrapped in a Response that keeps the
 * HTTP status with the body.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface LeadBoardService {
    @GET("/v1/users/leaderboard/position")
    @Headers("Accept: application/json")
    fun fetchLeadBoard(): Single<Response<List<LeadBoardItem>>>
}
