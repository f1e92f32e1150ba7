/*
 * Defines the shareable post kinds as one sealed, parcelable type: plain text, a link with
 * optional thumbnail and caption, a list of image files, or a single video file, each carrying the
 * post text.
 */
package com.sylaria.mobile.fcshare.twitter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.File

sealed class TwitterShare(
        open val text: String
) : Parcelable {
    @Parcelize
    data class Text(override val text: String) : TwitterShare(text)

    @Parcelize
    data class Link(
            override val text: String,
            val linkUrl: String,
            val thumbnail: String?,
            val caption: String?
    ) : TwitterShare(text)

    @Parcelize
    data class Image(
            override val text: String,
            val fileUris: List<File>,
            val caption: String
    ) : TwitterShare(text)

    @Parcelize
    data class Video(
            override val text: String,
            val videoFile: File,
            val caption: String
    ) : TwitterShare(text)
}
