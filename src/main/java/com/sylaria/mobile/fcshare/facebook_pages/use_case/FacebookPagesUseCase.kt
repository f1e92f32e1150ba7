/*
 * Wraps Facebook Graph API calls that list the pages a user manages and post to a page's feed,
 * turning the SDK's callback-based async requests into suspend functions. getUserPages reads
 * /{userId}/accounts and builds a page AccessToken for each page, and every later call
 * authenticates with that page token. Media posts take two steps: uploadImages or uploadVideos
 * upload files and return the ids from their responses, then shareMediaPost attaches those ids to
 * a feed post. Graph errors surface as thrown exceptions.
 */
package com.sylaria.mobile.fcshare.facebook_pages.use_case

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.sylaria.mobile.fcshare.facebook_pages.FacebookPagesShare
import com.sylaria.mobile.fcshare.facebook_pages.Media
import com.sylaria.mobile.fcshare.facebook_pages.use_case.model.FacebookPageMeta
import com.sylaria.mobile.fcshare.facebook_pages.use_case.model.PageData
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray

internal class FacebookPagesUseCase {

    /**
     * Uses suspendCoroutine rather than the cancellable variant, so cancelling the caller does not
     * stop the wait for the callback. A Graph error resumes with its exception, or with an
     * IllegalStateException carrying the error message when none is attached.
     */
    suspend fun getUserPages(userAccessToken: AccessToken): List<PageData> =
        suspendCoroutine { con: Continuation<List<PageData>> ->
            GraphRequest.newGraphPathRequest(
                userAccessToken,
                "/${userAccessToken.userId}/accounts"
            ) { response ->
                response.error?.let { fbError ->
                    con.resumeWithException(fbError.exception ?: IllegalStateException(fbError.errorMessage))
                    // Returning here keeps the continuation from being resumed a second time,
                    // which would throw.
                    return@newGraphPathRequest
                }
                con.resume(serialisePages(response, userAccessToken).map { pageMeta ->
                    PageData(pageMeta.name, pageMeta.pageId, pageMeta)
                })
            }.executeAsync()
        }

    suspend fun shareTextPost(
        pageMeta: FacebookPageMeta,
        shareData: FacebookPagesShare
    ): Boolean {
        // Text and Link posts go straight to the page feed, and the bundle keys depend on the
        // share subtype.
        return doGraphRequest(pageMeta, shareData.asShareBundle())
    }

    /**
     * mediaIds must not be empty, because reduce throws UnsupportedOperationException on an empty
     * list. For example, ids "1" and "2" become [{"media_fbid":"1"},{"media_fbid":"2"}].
     */
    suspend fun shareMediaPost(
        pageMeta: FacebookPageMeta,
        shareData: FacebookPagesShare,
        mediaIds: List<String>
    ): Boolean {
        // Builds a JSON array of {"media_fbid": id} entries
        val attachedMedia = mediaIds.map {
            "{\"media_fbid\":\"$it\"}"
        }.reduce { acc, item ->
            if (acc.isNotBlank()) {
                "$acc,$item"
            } else {
                item
            }
        }.let {
            "[$it]"
        }
        return doGraphRequest(
            pageMeta,
            shareData.asShareBundle().apply {
                // Adds the media list on top of the message built by asShareBundle.
                putString("attached_media", attachedMedia)
            })
    }

    /**
     * Uploads run one after another, and the first error throws and skips the remaining files.
     * mapNotNull drops any response that has no JSON body, so the returned list can be shorter
     * than files.
     */
    suspend fun uploadImages(pageData: FacebookPageMeta, files: List<Media>): List<String> {
        return files.mapNotNull {
            with(uploadImage(pageData, it)) {
                if (error != null) {
                    throw error?.exception ?: IllegalStateException(error?.errorMessage)
                }
                jsonObject?.getString("id")
            }
        }
    }

    /**
     * Every video gets the share text as its description.
     */
    suspend fun uploadVideos(
        pageData: FacebookPageMeta,
        shareData: FacebookPagesShare.Video
    ): List<String> {
        return shareData.files.mapNotNull {
            with(uploadVideo(pageData, shareData.text, it)) {
                if (error != null) {
                    throw error?.exception ?: IllegalStateException(error?.errorMessage)
                }
                jsonObject?.getString("id")
            }
        }
    }

    /**
     * published=false uploads the photo without making it a post of its own, so its id can be
     * attached to the feed post later. The callback resumes with every response, errors included,
     * and uploadImages does the checking.
     */
    private suspend fun uploadImage(pageData: FacebookPageMeta, file: Media): GraphResponse {
        return suspendCancellableCoroutine { cont ->
            GraphRequest(
                pageData.pageAccessToken,
                "/${pageData.pageId}/photos",
                Bundle().apply {
                    putParcelable("source", Uri.fromFile(File(file.path)))
                    putString("published", "false")
                },
                HttpMethod.POST,
                {
                    cont.resume(it)
                }
            ).executeAsync()
        }
    }

    /**
     * The whole file is read into memory before the request starts. Its bytes are stored under the
     * file's name as the bundle key, and file_size is that byte count.
     */
    private suspend fun uploadVideo(pageData: FacebookPageMeta, title: String, file: Media): GraphResponse {
        return suspendCancellableCoroutine { cont ->
            val (fileName, fileBytes) = file.readData()

            GraphRequest(
                pageData.pageAccessToken, "/${pageData.pageId}/videos",
                Bundle().apply {
                    putString("description", title)
                    putInt("file_size", fileBytes.size)
                    putByteArray(fileName, fileBytes)
                },
                HttpMethod.POST,
                { response ->
                    cont.resume(response)
                }
            ).executeAsync()
        }
    }

    /**
     * Copies the file in 1024-byte chunks until read returns -1, and use closes the stream even if
     * reading throws. For example, a 2500-byte file is read as 1024, 1024 and 452 bytes.
     */
    private fun Media.readData(): Pair<String, ByteArray> {
        val file = File(path)
        val filename = file.name

        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        FileInputStream(file).use { fileInputStream ->
            var bytesRead = fileInputStream.read(buffer)
            while (bytesRead != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead)
                bytesRead = fileInputStream.read(buffer)
            }
        }
        val bytes: ByteArray = byteArrayOutputStream.toByteArray()
        return Pair(filename, bytes)
    }

    /**
     * A response without "data" yields an empty list. An entry missing name, access_token or id
     * makes getString throw JSONException.
     */
    private fun serialisePages(graphResponse: GraphResponse, userAccessToken: AccessToken): List<FacebookPageMeta> {
        val list = mutableListOf<FacebookPageMeta>()
        val data = graphResponse.jsonObject?.getJSONArray("data") ?: JSONArray()
        val n = data.length()

        for (i in 0 until n) {
            val jsonObject = data.getJSONObject(i)
            list.add(
                FacebookPageMeta(
                    name = jsonObject.getString("name"),
                    pageAccessToken = getPageAccessToken(
                        jsonObject.getString("access_token"),
                        userAccessToken
                    ),
                    pageId = jsonObject.getString("id"),
                )
            )
        }

        return list
    }

    /**
     * Only the token string comes from the page entry. The application id, user id, permissions,
     * source, expiry and refresh time are copied from the user token.
     */
    private fun getPageAccessToken(
        pageAccessToken: String,
        userAccessToken: AccessToken
    ): AccessToken {
        return AccessToken(
            pageAccessToken,
            userAccessToken.applicationId,
            userAccessToken.userId,
            userAccessToken.permissions,
            userAccessToken.declinedPermissions,
            userAccessToken.expiredPermissions,
            userAccessToken.source,
            userAccessToken.expires,
            userAccessToken.lastRefresh,
            null
        )
    }

    /**
     * Link is the only subtype that adds a "link" key. The when has no else branch, so it compiles
     * only while it covers every subtype.
     */
    private fun FacebookPagesShare.asShareBundle(): Bundle {
        return when (this) {
            is FacebookPagesShare.Text -> bundleOf(
                "message" to text
            )

            is FacebookPagesShare.Image -> bundleOf(
                "message" to text
            )

            is FacebookPagesShare.Link -> bundleOf(
                "link" to linkUrl,
                "message" to text
            )

            is FacebookPagesShare.Video -> bundleOf(
                "message" to text
            )
        }
    }

    /**
     * Resumes only with true, because failures are thrown, so callers never receive false.
     */
    private suspend fun doGraphRequest(
        pageMeta: FacebookPageMeta,
        shareData: Bundle
    ): Boolean {
        return suspendCancellableCoroutine { cont ->
            GraphRequest(
                pageMeta.pageAccessToken,
                "/${pageMeta.pageId}/feed",
                shareData, HttpMethod.POST,
                callback@{ response ->
                    response.error?.let {
                        cont.resumeWithException(it.exception ?: IllegalStateException(it.errorMessage))
                        return@callback
                    }
                    cont.resume(true)
                }
            ).executeAsync()
        }
    }
}
