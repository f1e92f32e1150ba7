/*
 * Maps a SharePayload.Instagram into InstagramData, choosing the InstagramShare variant that
 * matches the Post variant; the mapping mirrors FacebookDataMapper field for field.
 */
package com.sylaria.mobile.fcshare.mapper

import com.sylaria.mobile.fcshare.instagram.InstagramData
import com.sylaria.mobile.fcshare.instagram.InstagramShare
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.SharePayload

class InstagramDataMapper {

    fun transform(payload: SharePayload.Instagram): InstagramData = InstagramData(toInstagramData(payload.post))

    private fun toInstagramData(post: Post): InstagramShare {
        // Image keeps all files but only the first caption, or an empty one. Link text becomes the
        // post text plus a space and the link. Video uses only the first media item, and first()
        // throws NoSuchElementException on an empty list.
        return when (post) {
            is Post.Text -> InstagramShare.Text(
                text = post.text,
            )

            is Post.Image -> InstagramShare.Image(
                text = post.text,
                fileUris = post.media.map { it.file },
                caption = post.media.firstOrNull()?.caption.orEmpty(),
            )

            is Post.Link -> InstagramShare.Link(
                text = "${post.text} ${post.link}",
                linkUrl = post.link,
                thumbnail = post.thumbnail,
                caption = post.caption,
            )

            is Post.Video -> InstagramShare.Video(
                text = post.text,
                videoFile = post.media.first().file,
                caption = post.media.first().caption,
            )
        }
    }
}
