/*
 * Retrofit declaration of the backend call that registers a device token; because the Single emits
 * the whole HTTP Response, non-2xx statuses arrive as values rather than errors.
 */
package com.valsavel.mobile.socialshare.newLook.notifications

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FcmApi {

    @POST("/v1/devices")
    fun publishDeviceToken(@Body request: DeviceTokenRequest): Single<Response<DeviceTokenResponse>>

}
