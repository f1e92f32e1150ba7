/*
 * Describes the chunked media upload endpoint as four Retrofit calls that share one path and
 * differ only by the command query value, and builds the single client that serves them. A caller
 * uses them in order: INIT returns the media id, APPEND sends numbered segments under that id,
 * FINALIZE closes the upload, and STATUS is polled while the server is still processing. The
 * companion object lazily chains the auth interceptor, a logging interceptor, the OkHttp client
 * and Retrofit. The whole stack is therefore built on the first use of service and then reused.
 */
package com.sylaria.mobile.fcshare.twitter.api

import com.sylaria.mobile.fcshare.twitter.api.response.InitUploadResponse
import com.sylaria.mobile.fcshare.twitter.api.response.UploadResponse
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * TwitterメディアアップロードAPI
 */
interface TwitterMediaApi {

    /**
     * 準備リクエスト
     */
    @POST("media/upload.json")
    suspend fun initUpload(
        @Query("command") command: String = "INIT",
        @Query("total_bytes") totalBytes: Long,
        @Query("media_type") mediaType: String,
        @Query("media_category") mediaCategory: String?
    ): InitUploadResponse

    /**
     * ファイルの追記リクエスト
     */
    @Multipart
    @POST("media/upload.json")
    suspend fun appendUpload(
        @Query("command") command: String = "APPEND",
        @Query("media_id") mediaId: Long,
        @Query("segment_index") segment: Int,
        @Part file: MultipartBody.Part,
    ): Response<Unit>

    /**
     * 変更確定リクエスト
     */
    @POST("media/upload.json")
    suspend fun finalizedUpload(
        @Query("command") command: String = "FINALIZE",
        @Query("media_id") mediaId: Long
    ): UploadResponse

    /**
     * 状態確認リクエスト
     */
    @GET("media/upload.json")
    suspend fun checkStatus(
        @Query("command") command: String = "STATUS",
        @Query("media_id") mediaId: Long
    ): UploadResponse

    companion object {
        /**
         * Retrofit requires this trailing slash, and relative paths such as media/upload.json are
         * appended after the 1.1/ segment.
         */
        private const val TWITTER_API_URL = "https://upload.twitter.com/1.1/"

        /**
         * OAuth認可トークン付与
         */
        private val authInterceptor: TwitterAuthInterceptor by lazy {
            TwitterAuthInterceptor(
                consumerProvider = TwitterApi.accessProvider,
                accessProvider = TwitterApi.accessProvider
            )
        }

        private val interceptor: HttpLoggingInterceptor by lazy {
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
                // Request and response bodies are logged in full, but the Authorization header is
                // masked. This matters because the auth interceptor is added first, so the logger
                // sees the signed request.
                redactHeader("Authorization")
            }
        }

        private val okHttpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(interceptor)
                .build()
        }

        private val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(TWITTER_API_URL)
                .addConverterFactory(
                    Json {
                        // ignoreUnknownKeys lets responses carry fields the response classes don't
                        // declare, and isLenient accepts loosely formatted JSON.
                        isLenient = true
                        ignoreUnknownKeys = true
                        encodeDefaults = true
                    }.asConverterFactory("application/json".toMediaType()))
                .build()
        }

        /**
         * Each access returns the same proxy, created once from the shared retrofit instance.
         */
        val service: TwitterMediaApi by lazy {
            retrofit.create(TwitterMediaApi::class.java)
        }
    }
}
