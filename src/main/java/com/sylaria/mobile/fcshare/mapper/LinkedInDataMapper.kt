/*
 * Converts a LinkedIn share payload and the shared ShareConfig into one LinkedInData bundle. The
 * post is mapped by its subtype, the app credentials must be present in the config's LinkedIn
 * section, and the signed-in user is optional. transform is the single entry point, and each
 * private extension helper reads one input independently of the others.
 */
package com.sylaria.mobile.fcshare.mapper

import com.sylaria.mobile.fcshare.linkedin.LinkedInConfig
import com.sylaria.mobile.fcshare.linkedin.LinkedInData
import com.sylaria.mobile.fcshare.linkedin.LinkedInShare
import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.SharePayload

class LinkedInDataMapper {

    fun transform(
        payload: SharePayload.LinkedIn,
        shareConfig: ShareConfig
    ): LinkedInData {
        // Named arguments are evaluated in written order, so a Video post with empty media throws
        // before a missing LinkedIn configuration is reported.
        return LinkedInData(
            linkedInShare = payload.post.toLinkedInData(),
            linkedInConfig = shareConfig.toLinkedInShareConfig(),
            linkedInUserData = shareConfig.toLinkedInUser()
        )
    }

    /**
     * Credentials are required: a null linkedInConfiguration throws IllegalArgumentException,
     * which transform lets propagate to its caller.
     */
    private fun ShareConfig.toLinkedInShareConfig(): LinkedInConfig {
        val config = this.linkedInConfiguration
            ?: throw IllegalArgumentException("LinkedIn configuration missing $this")
        return LinkedInConfig(
            clientId = config.clientId,
            clientSecret = config.clientSecret,
            redirectUrl = config.redirectUrl
        )
    }

    private fun ShareConfig.toLinkedInUser(): LinkedInUserData? {
        val config = this.linkedInConfiguration
        val token = config?.token
        val userId = config?.linkedInUserId
        // Returns null, meaning no stored user, when the section is absent or when either the
        // token or the user id is null, empty or whitespace only; past this check both are
        // smart-cast to non-null.
        if (token.isNullOrBlank() || userId.isNullOrBlank()) return null
        return LinkedInUserData(
            token = token,
            linkedInUserId = userId
        )
    }

    private fun Post.toLinkedInData(): LinkedInShare {
        // The when has no else, so it must cover every Post subtype. Video uses only the first
        // media item and throws NoSuchElementException if the list is empty. Link joins text and
        // URL with one space, so text "Hi" and link "L" give "Hi L".
        return when (this) {
            is Post.Image ->
                LinkedInShare.Image(
                    text = this.text,
                    files = this.media.map {
                        // Each media item keeps its file and caption, in the original list order.
                        com.sylaria.mobile.fcshare.linkedin.Media(
                            file = it.file,
                            caption = it.caption
                        )
                    }
                )

            is Post.Video ->
                LinkedInShare.Video(
                    text = this.text,
                    videoFile = this.media.first().file,
                    caption = this.media.first().caption
                )

            is Post.Text ->
                LinkedInShare.Text(text = this.text)

            is Post.Link ->
                LinkedInShare.Link(
                    text = "${this.text} ${this.link}",
                    linkUrl = this.link,
                    thumbnail = this.thumbnail,
                    caption = this.caption
                )
        }
    }
}
