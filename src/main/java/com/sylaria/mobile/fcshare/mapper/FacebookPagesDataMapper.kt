/*
 * Maps a SharePayload.FacebookPages into FacebookPagesData, choosing the FacebookPagesShare
 * variant that matches the Post variant.
 */
package com.sylaria.mobile.fcshare.mapper

import com.sylaria.mobile.fcshare.facebook_pages.FacebookPagesData
import com.sylaria.mobile.fcshare.facebook_pages.FacebookPagesShare
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.SharePayload

class FacebookPagesDataMapper {

    fun transform(payload: SharePayload.FacebookPages): FacebookPagesData = FacebookPagesData(toFacebookPagesData(payload.post))

    private fun toFacebookPagesData(post: Post): FacebookPagesShare {
        // Unlike the Facebook mapper, Image and Video keep every media item, each converted to a
        // facebook_pages Media holding its own caption, original URL and the file's absolute path.
        // An empty media list therefore yields an empty list rather than an exception. Link text
        // is the post text, a space and the link, so "Hi" and "L" give "Hi L".
        return when (post) {
            is Post.Text -> FacebookPagesShare.Text(
                text = post.text,
            )

            is Post.Image -> FacebookPagesShare.Image(
                text = post.text,
                files = post.media.map { media ->
                    com.sylaria.mobile.fcshare.facebook_pages.Media(
                        caption = media.caption,
                        url = media.originalUrl,
                        path = media.file.absolutePath,
                    )
                },
            )

            is Post.Link -> FacebookPagesShare.Link(
                text = "${post.text} ${post.link}",
                linkUrl = post.link,
                thumbnail = post.thumbnail,
                caption = post.caption,
            )

            is Post.Video -> FacebookPagesShare.Video(
                text = post.text,
                files = post.media.map { media ->
                    com.sylaria.mobile.fcshare.facebook_pages.Media(
                        caption = media.caption,
                        url = media.originalUrl,
                        path = media.file.absolutePath,
                    )
                }
            )
        }
    }
}
