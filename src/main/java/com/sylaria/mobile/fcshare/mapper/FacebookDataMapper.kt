package com.sylaria.mobile.fcshare.mapper

import com.sylaria.mobile.fcshare.facebook.FacebookData
import com.sylaria.mobile.fcshare.facebook.FacebookShare
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.SharePayload

class FacebookDataMapper {

    fun transform(payload: SharePayload.Facebook): FacebookData = FacebookData(toFacebookData(payload.post))

    private fun toFacebookData(post: Post): FacebookShare {
        // Image takes its caption from the first media only, or "" when there is none. Video uses
        // only the first media and throws NoSuchElementException on an empty list. The link
        // message is the text, a space, then the link.
        return when (post) {
            is Post.Text -> FacebookShare.Text(
                message = post.text,
            )

            is Post.Image -> FacebookShare.Image(
                message = post.text,
                photos = post.media.map { it.file },
                caption = post.media.firstOrNull()?.caption.orEmpty(),
            )

            is Post.Link -> FacebookShare.Link(
                message = "${post.text} ${post.link}",
                link = post.link,
                thumbnailUrl = post.thumbnail,
                caption = post.caption,
            )

            is Post.Video -> FacebookShare.Video(
                message = post.text,
                video = post.media.first().file,
                title = post.media.first().caption,
            )
        }
    }
}
