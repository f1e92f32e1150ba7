/*
 * Builds TwitterData from a Twitter share payload and ShareConfig. The post is mapped by its
 * subtype, the app credentials come from the config's Twitter section and must exist, and a user
 * is attached only when a stored access token and secret are both present. transform evaluates the
 * three private helpers in argument order, so a failure while mapping the post surfaces before a
 * missing configuration does.
 */
package com.sylaria.mobile.fcshare.mapper

import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.twitter.TwitterConfig
import com.sylaria.mobile.fcshare.twitter.TwitterData
import com.sylaria.mobile.fcshare.twitter.TwitterShare
import com.sylaria.mobile.fcshare.twitter.TwitterUser

class TwitterDataMapper {

    fun transform(
        payload: SharePayload.Twitter,
        shareConfig: ShareConfig
    ): TwitterData {
        return TwitterData(
            twitterShare = payload.post.toTwitterData(),
            twitterConfig = shareConfig.toTwitterShareConfig(),
            twitterUser = shareConfig.toTwitterUser()
        )
    }

    /**
     * A null twitterConfiguration throws IllegalArgumentException; the config's appKey is passed
     * on under the name apiKey.
     */
    private fun ShareConfig.toTwitterShareConfig(): TwitterConfig {
        val config = this.twitterConfiguration
            ?: throw IllegalArgumentException("Twitter configuration missing $this")
        return TwitterConfig(
            apiKey = config.appKey,
            appSecret = config.appSecret,
            redirectUrl = config.redirectUrl
        )
    }

    private fun ShareConfig.toTwitterUser(): TwitterUser? {
        // A missing section means no user rather than an error, unlike the credential lookup
        // above.
        val config = this.twitterConfiguration ?: return null
        val token = config.accessToken
        val secret = config.accessSecret
        // A null or blank token or secret yields null. userId and userName are passed through
        // without any check.
        if (token.isNullOrBlank() || secret.isNullOrBlank()) return null
        return TwitterUser(
            authToken = token,
            authSecret = secret,
            userId = config.userId,
            userName = config.userName
        )
    }

    private fun Post.toTwitterData(): TwitterShare {
        // Image keeps every file but only the first caption, or "" when media is empty. Video
        // needs at least one media item, since first() throws NoSuchElementException on an empty
        // list. Link text is the post text, a space, then the URL.
        return when (this) {
            is Post.Image ->
                TwitterShare.Image(
                    text = this.text,
                    fileUris = this.media.map { it.file },
                    caption = this.media.firstOrNull()?.caption ?: ""
                )

            is Post.Video ->
                TwitterShare.Video(
                    text = this.text,
                    videoFile = this.media.first().file,
                    caption = this.media.first().caption
                )

            is Post.Text ->
                TwitterShare.Text(text = this.text)

            is Post.Link ->
                TwitterShare.Link(
                    text = "${this.text} ${this.link}",
                    linkUrl = this.link,
                    thumbnail = this.thumbnail,
                    caption = this.caption
                )
        }
    }
}
