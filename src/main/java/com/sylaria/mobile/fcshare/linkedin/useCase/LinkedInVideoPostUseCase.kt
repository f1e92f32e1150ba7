/*
 * Publishes a video post through calls made in a fixed order. postVideo registers a video asset
 * owned by the user, uploads the file to the upload URL that the registration returns, calls
 * onMediaReady, and then creates a UGC post that points at the registered asset. The same
 * LinkedInAssetResponse is handed to each step, since both the upload URL and the asset id come
 * from it. Each call waits for the previous one, so the post is only created after the upload call
 * has returned.
 */
package com.sylaria.mobile.fcshare.linkedin.useCase

import android.net.Uri
import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData
import com.sylaria.mobile.fcshare.linkedin.accessToken
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInApi
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInAssetResponse
import com.sylaria.mobile.fcshare.linkedin.api.request.LinkedInVideoUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.RegisterVideoUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareContent
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareContentPackage
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareMedia
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareMediaCategory
import com.sylaria.mobile.fcshare.linkedin.api.request.TextElement
import com.sylaria.mobile.fcshare.linkedin.api.request.UgcPostRequest
import com.sylaria.mobile.fcshare.linkedin.useCase.mapepr.FileRequestBodyMapper
import com.sylaria.mobile.fcshare.linkedin.userUrn
import com.sylaria.mobile.fcshare.linkedin.util.Output
import com.sylaria.mobile.fcshare.linkedin.util.toOutput
import java.io.File

class LinkedInVideoPostUseCase {

    private val linkedInApi: LinkedInApi by lazy { LinkedInApi.service }
    private val fileRequestBodyMapper: FileRequestBodyMapper by lazy { FileRequestBodyMapper() }

    suspend fun postVideo(
        user: LinkedInUserData,
        text: String,
        videoFile: File,
        caption: String,
        onMediaReady: suspend () -> Unit,
    ): Output<Unit> {
        // Each also returns the asset unchanged, so every step sees the registration response.
        // onMediaReady runs after the upload and before the post, so a caller can react once the
        // file is sent; if a step throws, the later ones are not reached.
        return toOutput {
            registerAsset(user)
                .also { asset -> uploadVideo(asset, videoFile) }
                .also { onMediaReady() }
                .also { asset -> postUgc(user, text, asset, caption) }
        }
    }

    private suspend fun registerAsset(user: LinkedInUserData): LinkedInAssetResponse {
        return linkedInApi.registerVideoAsset(
            accessToken = user.accessToken(),
            request = LinkedInVideoUploadRequest(
                registerVideoUploadRequest = RegisterVideoUploadRequest(
                    owner = user.userUrn()
                )
            )
        )
    }

    private suspend fun uploadVideo(
        registerResponse: LinkedInAssetResponse,
        photoFile: File
    ) {
        // The file is turned into a request body labelled application/octet-stream.
        val photo = fileRequestBodyMapper.transform(photoFile, "application/octet-stream")

        Uri.parse(registerResponse.value.uploadMechanism.mediaUploadHttpRequest.uploadUrl)
            .also { uri ->
                val urlPart = uri.path ?: throw IllegalArgumentException("Failed to convert uri to path")
                val queries = uri.queryParameterNames.associateWith { uri.getQueryParameter(it)!! }
                linkedInApi.uploadVideo(
                    urlPart = urlPart,
                    videoData = photo,
                    map = queries,
                )
            }
    }

    private suspend fun postUgc(
        user: LinkedInUserData,
        text: String,
        registerResponse: LinkedInAssetResponse,
        caption: String,
    ) {
        // The asset id from registration ties the uploaded file to this post. The caption becomes
        // the video's title, while text becomes the post commentary.
        linkedInApi.postUgc(
            accessToken = user.accessToken(),
            request = UgcPostRequest(
                author = user.userUrn(),
                specificContent = ShareContentPackage(
                    shareContent = ShareContent(
                        media = listOf(
                            ShareMedia.Video(
                                media = registerResponse.value.asset,
                                title = TextElement(text = caption),
                            )
                        ),
                        shareCommentary = TextElement(text = text),
                        shareMediaCategory = ShareMediaCategory.VIDEO,
                    ),
                ),
            )
        )
    }

}
