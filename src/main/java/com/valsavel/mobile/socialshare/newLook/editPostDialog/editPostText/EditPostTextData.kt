/*
 * Parcelable post content: the text, its media items (empty by default), and an optional link
 * preview whose thumbnail may be null.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPostTextData(
    val text: String,
    val media: List<EditPostPreviewData> = listOf(),
    val linkPreview: LinkPreviewData?,
) : Parcelable {
    @Parcelize
    data class LinkPreviewData(
        val thumbnailUrl: String?,
        val title: String,
        val linkUrl: String,
    ) : Parcelable
}
