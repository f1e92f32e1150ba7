/*
 * Holds one attachment's id, title, kind, file, URL and thumbnail.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

data class MediaItem(
    val id: String,
    val title: String,
    val type: MediaItemType,
    val file: String,
    val url: String,
    val thumbnail: String
)
