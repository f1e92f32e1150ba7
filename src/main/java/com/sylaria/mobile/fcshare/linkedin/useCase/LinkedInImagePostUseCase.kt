/*
 * Publishes an image post. For each media item in list order, it registers an asset and then
 * uploads that file to the upload URL the registration returned. Once every upload call has
 * returned, it calls onMediaReady. It then sends a single post that references every asset with
 * its caption, in the same order as the files. The whole sequence runs inside toOutput, which
 * turns it into an Output<Unit>.
 */
package com.sylaria.mobile.fcshare.linkedin.useCase

import android.net.Uri
import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData
import com.sylaria.mobile.fcshare.linkedin.Media
import com.sylaria.mobile.fcshare.linkedin.accessToken
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInApi
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInAssetResponse
import com.sylaria.mobile.fcshare.linkedin.api.request.LinkedInImageUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.RegisterImageUploadRequest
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
import okhttp3.RequestBody

internal class LinkedInImagePostUseCase {
    /**
     * The API service and the mapper are created lazily, on first use, and then reused for every
     * later call on this instance.
     */
    private val linkedInApi: LinkedInApi by lazy { LinkedInApi.service }
    private val fileRequestBodyMapper by lazy { FileRequestBodyMapper() }

    suspend fun postPhoto(user: LinkedInUserData,
                          text: String,
                          photoFiles: List<Media>,
                          onMediaReady: suspend () -> Unit): Output<Unit> {
        val response = toOutput {

            // Registration must come before upload, because the upload URL is only known from the
            // register response. Each file gets its own asset, paired with its caption. If
            // photoFiles is empty, no asset calls are made, onMediaReady still runs and the post
            // carries an empty media list.
            val userAssets =  photoFiles.map { photoFile ->
                val assetResponse = registerAsset(user)
                uploadImage(assetResponse, photoFile.file, user)
                assetResponse to photoFile.caption
            }

            // Runs only after all uploads complete. If any register or upload call throws, the
            // block stops there, so neither this callback nor the post runs.
            onMediaReady()

            postUgc(user, text, userAssets)
        }

        return response
    }

    /**
     * Makes a network request to get a unique asset.
     */
    private suspend fun registerAsset(user: LinkedInUserData): LinkedInAssetResponse {
        return linkedInApi.registerImageAsset(
            user.accessToken(),
            LinkedInImageUploadRequest(
                RegisterImageUploadRequest(owner = user.userUrn())
            )
        )
    }

    /**
     * Makes a network request to upload a given image.
     */
    private suspend fun uploadImage(response: LinkedInAssetResponse, photoFile: File, user: LinkedInUserData) {
        val requestBody: RequestBody = fileRequestBodyMapper.transform(photoFile)

        val uploadUrl = response.value.uploadMechanism.mediaUploadHttpRequest.uploadUrl
        val uri = Uri.parse(uploadUrl)

        // A URL with no path part fails here with IllegalArgumentException, before any upload
        // request is made.
        val path: String = requireNotNull(uri.path) {
            "Failed to convert uri to path"
        }
        // Every parameter name maps to exactly one value. For a repeated name, getQueryParameter
        // returns its first value, so later values are dropped.
        val query: Map<String, String> = uri.queryParameterNames.associate { key -> key to uri.getQueryParameter(key)!! }

        linkedInApi.uploadImage(
            accessToken = user.accessToken(),
            url = path,
            request = requestBody,
            query = query
        )
    }

    /**
     * Makes a network request to share the uploaded photos with their captions.
     */
    private suspend fun postUgc(user: LinkedInUserData, text: String, response: List<Pair<LinkedInAssetResponse, String>>) {
        linkedInApi.postUgc(
            user.accessToken(),
            UgcPostRequest(
                author = user.userUrn(),
                specificContent = ShareContentPackage(
                    com.sylaria.mobile.fcshare.linkedin.api.request.ShareContent(
                        media = response.map { pair ->
                            ShareMedia.Image(
                                media = pair.first.value.asset,
                                title = TextElement(
                                    text = pair.second
                                ),
                            )
                        },
                        shareCommentary = TextElement(
                            text = text,
                        ),
                        shareMediaCategory = ShareMediaCategory.IMAGE,
                    )
                )
            )
        )
    }
}
