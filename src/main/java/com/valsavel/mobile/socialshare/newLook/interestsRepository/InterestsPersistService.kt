/*
 * Retrofit endpoints at /v1/interests that exchange a user's selected interests as JSON: POST
 * sends the list and GET reads it back, each wrapped in a Single of Response.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface InterestsPersistService {
    @Headers(
            "Accept: application/json",
            "Content-Type: application/json")
    @POST("/v1/interests")
    fun saveSelectedInterests(@Body request: List<SelectedInterests>): Single<Response<Unit>>

    @Headers(
            "Accept: application/json",
            "Content-Type: application/json")
    @GET("/v1/interests")
    fun fetchSelectedInterests(): Single<Response<List<SelectedInterests>>>
}
