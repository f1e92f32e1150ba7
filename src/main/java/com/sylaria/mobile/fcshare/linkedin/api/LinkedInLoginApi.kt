/*
 * Builds a Retrofit service on the LinkedIn OAuth base URL. It reuses LinkedInApi's OkHttp client,
 * with its logging, and its JSON converter, so the token answer is parsed with the same lenient
 * rules.
 */
package com.sylaria.mobile.fcshare.linkedin.api

import com.sylaria.mobile.fcshare.linkedin.api.response.LinkedInAccessTokenResponse
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * LinkedIn OAuth 2.0: exchanges the authorization code from the redirect for an access token.
 */
interface LinkedInLoginApi {
    companion object {
        private const val LINKED_IN_LOGIN_URL = "https://www.linkedin.com/oauth/v2/"

        internal val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .client(LinkedInApi.okHttpClient)
                .baseUrl(LINKED_IN_LOGIN_URL)
                .addConverterFactory(LinkedInApi.converterFactory)
                .build()
        }

        val service: LinkedInLoginApi by lazy {
            retrofit.create(LinkedInLoginApi::class.java)
        }
    }

    /**
     * grantType defaults to authorization_code, so callers pass only the code, the redirect URI
     * and the client credentials, all sent as form fields.
     */
    @FormUrlEncoded
    @POST("accessToken")
    suspend fun getAccessToken(
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String = "authorization_code",
    ): LinkedInAccessTokenResponse
}
