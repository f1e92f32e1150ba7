/*
 * Serializable share body with commentary text, media category and a media list that defaults to
 * empty when omitted.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ShareContent(
    val media: List<ShareMedia> = emptyList(),
    val shareCommentary: TextElement,
    val shareMediaCategory: ShareMediaCategory
)
