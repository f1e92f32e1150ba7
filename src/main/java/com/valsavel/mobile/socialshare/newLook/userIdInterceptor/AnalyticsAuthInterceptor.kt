/*
 * Adds the stored access token and user id as headers to each outgoing OkHttp request, reading
 * ApiKeyManager at the moment the request is sent.
 */
package com.valsavel.mobile.socialshare.newLook.userIdInterceptor

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AnalyticsAuthInterceptor
@Inject constructor
    (private val apiKeyManager: ApiKeyManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val builder: Request.Builder = chain.request().newBuilder()
        // A null value skips its header, and header() replaces any existing one; for example,
        // token abc gives "Bearer abc".
        apiKeyManager.accessToken?.let {
            builder.header("Authorization", "Bearer %s".format(it))
        }
        apiKeyManager.userId?.let {
            builder.header("user-identity-id", it)
        }
        return chain.proceed(builder.build())
    }
}
