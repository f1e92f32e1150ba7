/*
 * Retrofit interface that fetches interests with a GET and emits the whole HTTP Response once.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET

interface InterestsService {

    @GET("/api/v1/publisher/sos/interests")
    fun interests(): Single<Response<InterestsResponse>>

}
