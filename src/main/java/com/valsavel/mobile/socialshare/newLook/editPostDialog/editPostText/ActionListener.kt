/*
 * Callbacks that open a preview of a photo or video from its URL.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText

interface ActionListener{
    fun onPhotoItemPreview(photo: String)
    fun onVideoItemPreview(videoUrl: String)
}
