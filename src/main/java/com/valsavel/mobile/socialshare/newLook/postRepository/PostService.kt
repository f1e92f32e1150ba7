/*
 * Retrofit endpoints for posts: a paged GET of post history and a POST that uploads a PostDto,
 * each returning an RxJava Single that wraps the raw Response so callers can check the HTTP
 * status.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PostService {

    @GET("/v1/posts")
    fun getHistoryPage(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Response<HistoryResponse>>

    @POST("/v1/posts")
    fun savePost(@Body postDto: PostDto): Single<Response<PostDto>>
}
