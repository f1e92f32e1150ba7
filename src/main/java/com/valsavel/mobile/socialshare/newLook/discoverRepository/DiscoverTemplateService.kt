/*
 * Retrofit declarations for paging the discover template feed and for hiding or showing templates,
 * each returning an RxJava Single of the raw Response.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DiscoverTemplateService {
  @GET("/v1/discover/templates")
  fun fetchDiscoverFeed(
    @Query("limit") limit: Int,
    @Query("page") page: Int,
    @Query("sos_interests[]") interests: List<Int>,
    @Query("title") title: String?,
    @Query("hidden") hidden: Boolean?
  ): Single<Response<DiscoverResponse>>



  @POST("/v1/users/hide-template")
  fun hideTemplate(
    @Body templateId: List<String>
  ): Single<Response<HiddenTemplatesResponse>>

  @POST("/v1/users/show-template")
  fun showTemplate(
    @Body templateId: List<String>
  ): Single<Response<HiddenTemplatesResponse>>

}
