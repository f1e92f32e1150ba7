package com.sylaria.mobile.fcshare.linkedin.api

import com.sylaria.mobile.fcshare.linkedin.api.request.LinkedInImageUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.LinkedInVideoUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.UgcPostRequest
import com.sylaria.mobile.fcshare.linkedin.api.response.UserProfileResponse
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * LinkedIn REST API (v2): profile, media upload and UGC posts. Every accessToken is the whole
 * Authorization value, "Bearer <token>".
 */
interface LinkedInApi {
    companion object {
        private const val LINKED_IN_API_URL = "https://api.linkedin.com/v2/"

        internal val interceptor: HttpLoggingInterceptor by lazy {
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
        }

        internal val okHttpClient: OkHttpClient by lazy {
            OkHttpClient
                .Builder()
                .addInterceptor(interceptor)
                .build()
        }

        /**
         * Defaults are encoded, since the request classes keep their fixed fields (recipes,
         * lifecycleState, visibility, status) as defaults. Media items are sent without a class
         * discriminator, as LinkedIn expects them.
         */
        @OptIn(ExperimentalSerializationApi::class)
        internal val converterFactory: Converter.Factory by lazy {
            Json {
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
                classDiscriminatorMode = ClassDiscriminatorMode.NONE
            }.asConverterFactory(
                contentType = "application/json".toMediaType(),
            )
        }

        internal val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(LINKED_IN_API_URL)
                .addConverterFactory(converterFactory)
                .build()
        }

        val service: LinkedInApi by lazy {
            retrofit.create(LinkedInApi::class.java)
        }
    }

    @GET("me")
    suspend fun getUser(
        @Header("Authorization") accessToken: String,
    ): UserProfileResponse

    @POST("assets?action=registerUpload")
    suspend fun registerImageAsset(
        @Header("Authorization") accessToken: String,
        @Body request: LinkedInImageUploadRequest,
    ): LinkedInAssetResponse

    @POST("assets?action=registerUpload")
    suspend fun registerVideoAsset(
        @Header("Authorization") accessToken: String,
        @Body request: LinkedInVideoUploadRequest,
    ): LinkedInAssetResponse

    /**
     * url is the path of the upload URL that registerUpload returned, query its parameters.
     */
    @PUT
    suspend fun uploadImage(
        @Header("Authorization") accessToken: String,
        @Url url: String,
        @Body request: RequestBody,
        @QueryMap query: Map<String, String>,
    )

    /**
     * The video upload URL is signed by its query, so no token is sent.
     */
    @PUT
    suspend fun uploadVideo(
        @Url urlPart: String,
        @Body videoData: RequestBody,
        @QueryMap map: Map<String, String>,
    )

    @Headers("X-Restli-Protocol-Version: 2.0.0")
    @POST("ugcPosts")
    suspend fun postUgc(
        @Header("Authorization") accessToken: String,
        @Body request: UgcPostRequest,
    )
}
