/*
 * Fetches app configs through AppConfigsService and turns the outcome into a Resource, so callers
 * get success or error data instead of an exception.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

import com.valsavel.mobile.socialshare.utils.Resource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppConfigsRemoteDataSource @Inject constructor(
    private val appConfigsService: AppConfigsService
) {
    /**
     * Anything the call throws becomes an error Resource that carries the exception and null data.
     */
    suspend fun getAppConfigs(): Resource<AppConfigs> = try {
        Resource.success(appConfigsService.appConfigs())
    } catch (e: Throwable) {
        Resource.error(e, "Error while fetching app configs", null)
    }
}
