/*
 * Declares the Retrofit endpoints for the request token, the access token and posting a tweet, and
 * lazily builds one shared client stack in the companion. Reading service creates the Retrofit
 * instance. That instance uses the OkHttp client, which carries the signing interceptor, and the
 * interceptor reads credentials from the single accessProvider. Credentials therefore have to be
 * set on accessProvider before requests go out.
 */
package com.sylaria.mobile.fcshare.twitter.api

import com.sylaria.mobile.fcshare.twitter.api.response.TweetResponse
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API for handling twitter
 */
interface TwitterApi {
    companion object {
        private const val TWITTER_API_URL = "https://api.twitter.com"

        /**
         * This one shared credential holder is given to the interceptor twice, once as the
         * consumer provider and once as the access provider.
         */
        val accessProvider: TwitterAccessProvider by lazy { TwitterAccessProvider() }

        internal val authInterceptor: TwitterAuthInterceptor by lazy {
            TwitterAuthInterceptor(accessProvider, accessProvider)
        }
        internal val interceptor: HttpLoggingInterceptor by lazy {
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
        }
        /**
         * The auth interceptor is added before the logging one, so the logger sees the request
         * after it has been signed.
         */
        internal val okHttpClient: OkHttpClient by lazy {
            OkHttpClient
                .Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(interceptor)
                .build()
        }

        internal val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(TWITTER_API_URL)
                .addConverterFactory(
                    Json {
                        isLenient = true
                        ignoreUnknownKeys = true
                        encodeDefaults = true
                    }.asConverterFactory(
                        contentType = "application/json".toMediaType(),
                    )
                )
                .build()
        }

        val service: TwitterApi by lazy {
            retrofit.create(TwitterApi::class.java)
        }
    }

    /**
     * TwitterAuthInterceptor takes the oauth_callback header off the request and moves it into the
     * signed Authorization header.
     */
    @POST("oauth/request_token")
    suspend fun getRequestToken(
        @Header("oauth_callback") callback: String,
    ): String

    @POST("oauth/access_token")
    suspend fun getAccessToken(
        @Query("oauth_token") token: String,
        @Query("oauth_verifier") verifier: String,
    ): String

    @POST("1.1/statuses/update.json")
    suspend fun postTweet(
        @Query(value = "status", encoded = true) status: String,
        @Query("media_ids") mediaId: String,
    ): TweetResponse
}
