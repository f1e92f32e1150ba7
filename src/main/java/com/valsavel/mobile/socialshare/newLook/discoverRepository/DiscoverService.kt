/*
 * Retrofit endpoint that fetches one post template by id, returning the full HTTP Response so
 * callers see the status as well as the body.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DiscoverService {

    @GET("/api/v1/publisher/sos/template/{templateId}")
    fun fetchPostTemplate(@Path("templateId") templateId: String): Single<Response<DiscoverEntity>>
}
