/*
 * Closed set of two media kinds, each with a wildcard MIME type.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

sealed class MediaType(val mimeType: String) {
    object Video: MediaType("video/*")
    object Image: MediaType("image/*")
}
