/*
 * Describes what to share on a Facebook page as one of four Parcelable kinds, each carrying the
 * post text: plain text, a link with an optional thumbnail and caption, or a list of Media for
 * images or for videos.
 */
package com.sylaria.mobile.fcshare.facebook_pages

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class FacebookPagesShare(
    open val text: String
) : Parcelable {
    @Parcelize
    data class Text(override val text: String) : FacebookPagesShare(text)

    @Parcelize
    data class Link(
        override val text: String,
        val linkUrl: String,
        val thumbnail: String?,
        val caption: String?
    ) : FacebookPagesShare(text)

    @Parcelize
    data class Image(
        override val text: String,
        val files: List<Media>
    ) : FacebookPagesShare(text)

    @Parcelize
    data class Video(
        override val text: String,
        val files: List<Media>
    ) : FacebookPagesShare(text)
}
