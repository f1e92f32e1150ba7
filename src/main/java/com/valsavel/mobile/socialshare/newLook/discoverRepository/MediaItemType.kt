/*
 * Tells whether a media item is an image or a video.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

enum class MediaItemType {
    IMAGE, VIDEO
}
