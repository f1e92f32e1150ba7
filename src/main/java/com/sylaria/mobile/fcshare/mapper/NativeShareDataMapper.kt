/*
 * Turns a native share payload into NativeData by mapping its post according to its subtype. No
 * ShareConfig is read here, so the result carries no credentials and no user. transform is the
 * single entry point and delegates entirely to the private toNativeData extension.
 */
package com.sylaria.mobile.fcshare.mapper

import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.native_share.NativeData
import com.sylaria.mobile.fcshare.native_share.NativeShare

class NativeShareDataMapper {

    fun transform(
        payload: SharePayload.Native
    ): NativeData {
        return NativeData(
            nativeData = payload.post.toNativeData()
        )
    }

    private fun Post.toNativeData(): NativeShare {
        // Image and Video both map every media item, so an empty media list yields an empty files
        // list rather than an exception. Link text is the post text, a space, then the URL.
        return when (this) {
            is Post.Image ->
                NativeShare.Image(
                    text = this.text,
                    files = this.media.map {
                        // Each local file is passed on as its absolute path string in imageUrl,
                        // alongside the original URL and the caption.
                        com.sylaria.mobile.fcshare.native_share.Media(
                            caption = it.caption,
                            originalUrl = it.originalUrl,
                            imageUrl = it.file.absolutePath
                        )
                    }
                )

            is Post.Video ->
                NativeShare.Video(
                    text = this.text,
                    files = this.media.map {
                        // Videos reuse the same Media type as images, so the video file's absolute
                        // path is also stored under imageUrl.
                        com.sylaria.mobile.fcshare.native_share.Media(
                            caption = it.caption,
                            originalUrl = it.originalUrl,
                            imageUrl = it.file.absolutePath
                        )
                    }
                )

            is Post.Text ->
                NativeShare.Text(text = this.text)

            is Post.Link ->
                NativeShare.Link(
                    text = "${this.text} ${this.link}",
                    linkUrl = this.link,
                    thumbnail = this.thumbnail,
                    caption = this.caption
                )
        }
    }
}
