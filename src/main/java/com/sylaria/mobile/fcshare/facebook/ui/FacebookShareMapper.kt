/*
 * Converts a FacebookShare into Facebook SDK share content. Links become ShareLinkContent, while
 * images and videos become ShareMediaContent built from local file URIs. Any other FacebookShare
 * kind throws UnsupportedOperationException.
 */
package com.sylaria.mobile.fcshare.facebook.ui

import android.net.Uri
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.ShareVideo
import com.sylaria.mobile.fcshare.facebook.FacebookShare

internal class FacebookShareMapper {
    /**
     * The else branch throws for any subclass not matched above, so callers must send only Link,
     * Image or Video.
     */
    fun transform(shareItem: FacebookShare): ShareContent<*, *> {
        return when (shareItem) {
            is FacebookShare.Link -> createShareLink(shareItem)
            is FacebookShare.Image -> createSharePhoto(shareItem)
            is FacebookShare.Video -> createShareVideo(shareItem)
            else -> throw UnsupportedOperationException("Text share doesn't work for FB share...")
        }
    }

    private fun createSharePhoto(facebookShare: FacebookShare.Image): ShareMediaContent {

        return ShareMediaContent.Builder().apply {
            // Builds one SharePhoto per file, in list order, each with the same caption. An empty
            // fileUris list adds no media.
            addMedia(facebookShare.fileUris.map {
                SharePhoto.Builder()
                    .setImageUrl(Uri.fromFile(it))
                    .setCaption(facebookShare.caption)
                    .build()
            })
        }.build()
    }

    private fun createShareVideo(facebookShare: FacebookShare.Video) = ShareMediaContent.Builder()
        .addMedia(listOf(ShareVideo.Builder().setLocalUrl((Uri.fromFile(facebookShare.videoFile))).build()))
        .build()

    /**
     * Uri.parse does not validate the string, so a malformed linkUrl still yields a Uri here.
     */
    private fun createShareLink(facebookShare: FacebookShare.Link) = ShareLinkContent.Builder()
        .setContentUrl(Uri.parse(facebookShare.linkUrl))
        .build()
}
