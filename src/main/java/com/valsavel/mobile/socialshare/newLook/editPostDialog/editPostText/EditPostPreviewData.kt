/*
 * Parcelable media items for a post preview, each an image or a video with a display URL and a
 * thumbnail URL.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over these items only needs Image and Video branches.
 */
sealed class EditPostPreviewData(
    open val url: String,  //displayable media url
    open val thumbnailUrl: String
) : Parcelable {

    @Parcelize
    data class Image(
        override val url: String,
        override val thumbnailUrl: String
    ) : EditPostPreviewData(url, thumbnailUrl)

    @Parcelize
    data class Video(
        override val url: String,
        override val thumbnailUrl: String
    ) : EditPostPreviewData(url, thumbnailUrl)
}
