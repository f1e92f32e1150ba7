package com.sylaria.mobile.fcshare.mapper

import com.sylaria.mobile.fcshare.instagram.InstagramData
import com.sylaria.mobile.fcshare.instagram.InstagramShare
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.SharePayload

class InstagramDataMapper {

    fun transform(payload: SharePayload.Instagram): InstagramData = InstagramData(toInstagramData(payload.post))

    private fun toInstagramData(post: Post): InstagramShare {
        // Image takes its caption from the first media only, or "" when there is none. Video uses
        // only the first media and throws NoSuchElementException on an empty list. The link
        // message is the text, a space, then the link.
        return when (post) {
            is Post.Text -> InstagramShare.Text(
                message = post.text,
            )

            is Post.Image -> InstagramShare.Image(
                message = post.text,
                photos = post.media.map { it.file },
                caption = post.media.firstOrNull()?.caption.orEmpty(),
            )

            is Post.Link -> InstagramShare.Link(
                message = "${post.text} ${post.link}",
                link = post.link,
                thumbnailUrl = post.thumbnail,
                caption = post.caption,
            )

            is Post.Video -> InstagramShare.Video(
                message = post.text,
                video = post.media.first().file,
                title = post.media.first().caption,
            )
        }
    }
}
