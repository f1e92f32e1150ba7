/*
 * Publishes a link as an article-category post, choosing between two request shapes. When the
 * thumbnail is null or blank, the link is titled with the commentary text and sent without
 * thumbnails. Otherwise, the post carries the thumbnail URL and uses the caption as the title.
 * onMediaReady is called only in the thumbnail branch, and only after the post request has
 * returned. The result is wrapped as an Output by toOutput.
 */
package com.sylaria.mobile.fcshare.linkedin.useCase

import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData
import com.sylaria.mobile.fcshare.linkedin.accessToken
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInApi
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareContentPackage
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareMedia
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareMediaCategory
import com.sylaria.mobile.fcshare.linkedin.api.request.TextElement
import com.sylaria.mobile.fcshare.linkedin.api.request.Thumbnails
import com.sylaria.mobile.fcshare.linkedin.api.request.UgcPostRequest
import com.sylaria.mobile.fcshare.linkedin.userUrn
import com.sylaria.mobile.fcshare.linkedin.util.toOutput

internal class LinkedInLinkPostUseCase {
    private val linkedInApi: LinkedInApi by lazy { LinkedInApi.service }

    suspend fun postLink(user: LinkedInUserData,
                         text: String,
                         link: String,
                         thumbnail: String?,
                         caption: String?,
                         onMediaReady: suspend () -> Unit): com.sylaria.mobile.fcshare.linkedin.util.Output<Unit> {

        return toOutput {
            // For example, a thumbnail of "  " is blank, so it takes the no-thumbnail branch and
            // never triggers onMediaReady.
            if (thumbnail.isNullOrBlank()) {
                postUgc(user, text, link)
            } else {
                // A null caption is sent as an empty title rather than falling back to the post
                // text.
                postUgcWithImage(user, text, link, thumbnail, caption ?: "")
                // Unlike the image flow, this callback fires after the post is sent. If
                // postUgcWithImage throws, the callback is skipped.
                onMediaReady()
            }
        }
    }

    /**
     * Makes a network request to share the given link with a thumbnail image.
     */
    private suspend fun postUgcWithImage(user: LinkedInUserData, text: String, link: String, thumb: String, caption: String) {
        // Sends one Link media item with exactly one thumbnail, built from the given thumbnail
        // URL.
        linkedInApi.postUgc(
            user.accessToken(),
            UgcPostRequest(
                author = user.userUrn(),
                specificContent = ShareContentPackage(
                    com.sylaria.mobile.fcshare.linkedin.api.request.ShareContent(
                        media = listOf(
                            ShareMedia.Link(
                                originalUrl = link,
                                title = TextElement(
                                    text = caption,
                                ),
                                thumbnails = listOf(
                                    Thumbnails(thumb),
                                ),
                            )
                        ),
                        shareCommentary = TextElement(
                            text = text,
                        ),
                        shareMediaCategory = ShareMediaCategory.ARTICLE,
                    )
                )
            )
        )
    }

    /**
     * Makes a network request to share the given link without a thumbnail.
     */
    private suspend fun postUgc(user: LinkedInUserData, text: String, link: String) {
        // The same text is used twice, as the link title and as the commentary, and the thumbnail
        // list is empty.
        linkedInApi.postUgc(
            user.accessToken(),
            UgcPostRequest(
                author = user.userUrn(),
                specificContent = ShareContentPackage(
                    com.sylaria.mobile.fcshare.linkedin.api.request.ShareContent(
                        media = listOf(
                            ShareMedia.Link(
                                originalUrl = link,
                                title = TextElement(
                                    text = text,
                                ),
                                thumbnails = emptyList(),
                            )
                        ),
                        shareCommentary = TextElement(
                            text = text,
                        ),
                        shareMediaCategory = ShareMediaCategory.ARTICLE,
                    )
                )
            )
        )
    }
}
