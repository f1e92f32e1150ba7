/*
 * Models the media in a share request as one of three serializable variants, each with a status
 * that is always READY.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
sealed class ShareMedia {
    /**
     * Not a constructor parameter, so no variant can be built with another status.
     */
    val status: String = READY

    @Serializable
    data class Image(val media: String, val title: TextElement) : ShareMedia()

    @Serializable
    data class Video(val media: String, val title: TextElement) : ShareMedia()

    @Serializable
    data class Link(
            val originalUrl: String,
            val title: TextElement,
            val thumbnails: List<Thumbnails>? = null
    ) : ShareMedia()

    companion object {
        const val READY = "READY"
    }
}
