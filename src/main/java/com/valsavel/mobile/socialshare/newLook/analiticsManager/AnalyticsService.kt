/*
 * Retrofit declaration of the POST that uploads one AnalyticsEventRequest and completes without a
 * payload.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsService {

    @POST("/v1/events")
    fun postGenericEvent(@Body request: AnalyticsEventRequest): Completable

}
