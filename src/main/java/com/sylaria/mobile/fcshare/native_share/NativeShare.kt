/*
 * Describes the content for the native share screen as one of four Parcelable kinds sharing the
 * text field: text alone, a link with an optional thumbnail and caption, or a Media list for
 * images or for videos.
 */
package com.sylaria.mobile.fcshare.native_share

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class NativeShare(
    open val text: String
) : Parcelable {
    @Parcelize
    data class Text(override val text: String) : NativeShare(text)

    @Parcelize
    data class Link(
        override val text: String,
        val linkUrl: String,
        val thumbnail: String?,
        val caption: String?
    ) : NativeShare(text)

    @Parcelize
    data class Image(
        override val text: String,
        val files: List<Media>
    ) : NativeShare(text)

    @Parcelize
    data class Video(
        override val text: String,
        val files: List<Media>
    ) : NativeShare(text)
}
