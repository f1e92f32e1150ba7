/*
 * Maps a SharePayload.Facebook into FacebookData, choosing the FacebookShare variant that matches
 * the Post variant.
 */
package com.sylaria.mobile.fcshare.mapper

import com.sylaria.mobile.fcshare.facebook.FacebookData
import com.sylaria.mobile.fcshare.facebook.FacebookShare
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.SharePayload

class FacebookDataMapper {

    fun transform(payload: SharePayload.Facebook): FacebookData = FacebookData(toFacebookData(payload.post))

    private fun toFacebookData(post: Post): FacebookShare {
        // Image keeps every file but only the first item's caption, which is empty when there is
        // no media. Link appends the link to the text after a space, so "Hi" and "L" give "Hi L".
        // Video shares only the first media item, and first() throws on an empty list.
        return when (post) {
            is Post.Text -> FacebookShare.Text(
                text = post.text,
            )

            is Post.Image -> FacebookShare.Image(
                text = post.text,
                fileUris = post.media.map { it.file },
                caption = post.media.firstOrNull()?.caption.orEmpty(),
            )

            is Post.Link -> FacebookShare.Link(
                text = "${post.text} ${post.link}",
                linkUrl = post.link,
                thumbnail = post.thumbnail,
                caption = post.caption,
            )

            is Post.Video -> FacebookShare.Video(
                text = post.text,
                videoFile = post.media.first().file,
                caption = post.media.first().caption,
            )
        }
    }
}
