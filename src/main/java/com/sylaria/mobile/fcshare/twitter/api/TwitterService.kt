/*
 * Wraps the tweet, media upload and OAuth token calls in suspend functions that catch Throwable
 * around their network work and return a TwitterResult, so callers branch on the result instead of
 * catching. Credentials are first stored in the shared TwitterApi.accessProvider, the same object
 * handed to the media API's auth interceptor. uploadFile drives the INIT, APPEND, FINALIZE and
 * STATUS sequence and yields a media id, and a list of such ids is what shareTwit attaches to a
 * tweet. requestToken and accessTokenToken parse form-encoded token replies into response objects.
 */
package com.sylaria.mobile.fcshare.twitter.api

import android.net.Uri
import android.webkit.MimeTypeMap

import com.sylaria.mobile.fcshare.twitter.api.response.AccessTokenResponse
import com.sylaria.mobile.fcshare.twitter.api.response.RequestTokenResponse

import java.io.File

import kotlinx.coroutines.delay

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * These are the processing_info state values compared in uploadFile's polling loop; any other
 * state keeps the previous wait.
 */
private const val FileStatusSucceeded: String = "succeeded"
private const val FileStatusPending: String = "in_progress"
private const val FileStatusFailed: String = "failed"

class TwitterService {

    fun setConsumerApp(consumerKey: String, consumerSecret: String) =
        TwitterApi.accessProvider.setConsumer(consumerKey, consumerSecret)

    /**
     * Both token and secret must be non-null to set the user; if either is null, the stored user
     * is cleared instead.
     */
    fun setUser(token: String?, secret: String?) {
        if (token != null && secret != null) {
            TwitterApi.accessProvider.setUser(token, secret)
        } else {
            TwitterApi.accessProvider.clearUser()
        }
    }

    /**
     * The status is percent-encoded with Uri.encode before it is passed on. Media ids are joined
     * with commas, so [11, 22] becomes "11,22" and an empty list gives an empty string.
     */
    suspend fun shareTwit(status: String, medias: List<Long>): TwitterResult<Long> = try {
        val response = TwitterApi.service.postTweet(
            status = Uri.encode(status),
            mediaId = medias.joinToString(",")
        )
        TwitterResult.Success(response.id)
    } catch (e: Throwable) {
        TwitterResult.Error(TwitterApiErrors.TweetFailure, "Error while doing tweet", e)
    }

    suspend fun uploadFile(filePath: String): TwitterResult<Long> {
        val file = File(filePath)

        if (!file.exists()) {
            return TwitterResult.Error(
                TwitterApiErrors.FileNotExists,
                "File doesn't exist by path $filePath"
            )
        }

        // The type is taken only from the path's extension, not from the file contents. An unknown
        // extension yields null and stops the upload before any request is sent.
        val mimeType = getMimeType(filePath)
        if (mimeType == null) {
            return TwitterResult.Error(
                TwitterApiErrors.FileWrongMimeType,
                "File mime type is not supported $mimeType"
            )
        }

        return try {
            val length = file.length()
            // The first MediaCategories entry whose prefix starts the MIME type wins. With no
            // match the category is null, and Retrofit leaves that query parameter out.
            val mediaCategory = MediaCategories
                .values()
                .firstOrNull { mimeType.startsWith(it.mimeTypePrefix) }
                ?.twitterCategory
            val uploadResponse = TwitterMediaApi.service.initUpload(
                totalBytes = length,
                mediaType = mimeType,
                mediaCategory = mediaCategory
            )
            val mediaId = uploadResponse.mediaId
            // Upload in 4 MB segments
            file.inputStream().buffered().use { input ->
                val buffer = ByteArray(4194304)
                // read fills up to 4194304 bytes and returns -1 at end of stream, which ends the
                // sequence. copyOf trims each chunk to the bytes read and gives each APPEND its
                // own array while the buffer is reused. For example, a 10485760-byte file sends
                // segment 0 and segment 1 of 4194304 bytes each, then segment 2 of 2097152 bytes,
                // one after another. An empty file sends no APPEND.
                generateSequence { input.read(buffer).takeIf { it >= 0 }?.let { buffer.copyOf(it) } }
                    .forEachIndexed { index, bytes ->
                        TwitterMediaApi.service.appendUpload(
                            mediaId = mediaId,
                            segment = index,
                            file = MultipartBody.Part.createFormData("media", null, bytes.toRequestBody())
                        )
                    }
            }
            val finalizeResponse = TwitterMediaApi.service.finalizedUpload(mediaId = mediaId)
            // Without processing_info, the upload is complete after FINALIZE. With it, the loop
            // waits checkAfterSec seconds (5 becomes delay(5000)) and then asks STATUS again,
            // until the wait drops to zero.
            finalizeResponse.processingInfo?.let { processingInfo ->
                var prevWait = processingInfo.checkAfterSec
                while (prevWait > 0) {
                    delay(prevWait * 1000)
                    val statusResponse = TwitterMediaApi.service.checkStatus(mediaId = mediaId)
                    val statusProcessingInfo = statusResponse.processingInfo
                    // A missing processing_info or the succeeded state sets the wait to 0 and ends
                    // the loop. The failed state returns from uploadFile at once with the server's
                    // error message.
                    val newWait = if (statusProcessingInfo == null) 0L else when (statusProcessingInfo.state) {
                        FileStatusPending -> statusProcessingInfo.checkAfterSec
                        FileStatusFailed -> return TwitterResult.Error(
                            TwitterApiErrors.FileUploadFailure,
                            "File upload error, $filePath, ${statusProcessingInfo.error?.message}"
                        )
                        FileStatusSucceeded -> 0L
                        else -> prevWait
                    }
                    prevWait = newWait
                }
            }
            // The returned id comes from the FINALIZE response, not from INIT.
            TwitterResult.Success(finalizeResponse.mediaId)
        } catch (e: Throwable) {
            TwitterResult.Error(TwitterApiErrors.FileUploadFailure, "File upload error, $filePath", e)
        }
    }

    /**
     * The body is split on & and then on =, so
     * "oauth_token=a&oauth_token_secret=b&oauth_callback_confirmed=true" gives three pairs. A pair
     * without = or a missing key throws, and the catch turns that into an Error.
     */
    suspend fun requestToken(redirectUrl: String): TwitterResult<RequestTokenResponse> = try {
        val response = TwitterApi.service.getRequestToken(redirectUrl)
        val params = response.split("&").associate {
            val (key, value) = it.split("=")
            key to value
        }
        TwitterResult.Success(
            RequestTokenResponse(
                authToken = params["oauth_token"]!!,
                authSecret = params["oauth_token_secret"]!!,
                callbackConfirmed = params["oauth_callback_confirmed"]!!.toBoolean()
            )
        )
    } catch (e: Throwable) {
        TwitterResult.Error(TwitterApiErrors.RequestTokenError, "Error while getting request token", e)
    }

    /**
     * Parsed the same way as requestToken, and all four keys must be present; user_id and
     * screen_name become userId and userName.
     */
    suspend fun accessTokenToken(token: String, verifier: String): TwitterResult<AccessTokenResponse> =
        try {
            val response = TwitterApi.service.getAccessToken(token, verifier)
            val params = response.split("&").associate {
                val (key, value) = it.split("=")
                key to value
            }
            TwitterResult.Success(
                AccessTokenResponse(
                    authToken = params["oauth_token"]!!,
                    authSecret = params["oauth_token_secret"]!!,
                    userId = params["user_id"]!!,
                    userName = params["screen_name"]!!
                )
            )
        } catch (e: Throwable) {
            TwitterResult.Error(TwitterApiErrors.RequestTokenError, "Error while getting access token", e)
        }

    private fun getMimeType(url: String): String? {
        // The extension is read from the path string, so a path without one gives no MIME type.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) }
    }
}
