/*
 * Immutable media record with its MediaType; equality compares every field.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

data class ShareMedia(
    val title: String,
    val file: String,
    val mediaType: MediaType,
    val thumbnail: String,
    val originalUrl: String
)
