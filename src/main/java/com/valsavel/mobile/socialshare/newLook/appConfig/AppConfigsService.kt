/*
 * Retrofit endpoint that GETs the startup configuration as AppConfigs.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

import retrofit2.http.GET

interface AppConfigsService {

    @GET("/mobile/startup/socialshare")
    suspend fun appConfigs(): AppConfigs
}
