/*
 * Feeds the same four posts (text, link, image and video) through each network's mapper and checks
 * which share type each one builds and which fields survive. The fixtures hold two media, only the
 * first with a remote URL, and LinkedIn and Twitter configurations that carry a stored user. The
 * last test varies those configurations with copy to see when that user is dropped.
 */
package com.sylaria.mobile.fcshare

import com.sylaria.mobile.fcshare.facebook.FacebookShare
import com.sylaria.mobile.fcshare.facebook_pages.FacebookPagesShare
import com.sylaria.mobile.fcshare.linkedin.LinkedInShare
import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData
import com.sylaria.mobile.fcshare.mapper.FacebookDataMapper
import com.sylaria.mobile.fcshare.mapper.FacebookPagesDataMapper
import com.sylaria.mobile.fcshare.mapper.InstagramDataMapper
import com.sylaria.mobile.fcshare.mapper.LinkedInDataMapper
import com.sylaria.mobile.fcshare.mapper.NativeShareDataMapper
import com.sylaria.mobile.fcshare.mapper.TwitterDataMapper
import com.sylaria.mobile.fcshare.model.LinkedInConfiguration
import com.sylaria.mobile.fcshare.model.Media
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.TwitterConfiguration
import com.sylaria.mobile.fcshare.native_share.NativeShare
import com.sylaria.mobile.fcshare.twitter.TwitterShare
import com.sylaria.mobile.fcshare.twitter.TwitterUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataMappersTest {

    /**
     * Media a has a remote URL and media b has none, so a test can tell whether a mapper reads
     * only the first item or all of them.
     */
    private val a = Media(File("/m/a.jpg"), "cap a", "https://e.example/a.jpg")
    private val b = Media(File("/m/b.jpg"), "cap b")
    /**
     * Later tests index this list: 0 is text, 2 is image and 3 is video.
     */
    private val posts = listOf(
        Post.Text("t"),
        Post.Link("t", "https://e.example", "https://e.example/th.jpg", "c"),
        Post.Image("t", listOf(a, b)),
        Post.Video("t", listOf(a, b)),
    )
    /**
     * The third argument comes back as redirectUrl, and the last two come back as
     * LinkedInUserData("tok", "u1").
     */
    private val linkedIn = LinkedInConfiguration("id", "secret", "https://cb.example", "tok", "u1")
    /**
     * "key" comes back as apiKey, and the last four come back as TwitterUser("tok", "sec", "1",
     * "name"); accessSecret is one of them.
     */
    private val twitter = TwitterConfiguration("key", "secret", "twitterauth://", "tok", "sec", "1", "name")
    private val config = ShareConfig(linkedIn, twitter)

    @Test
    fun `each mapper gives every post kind its own kind, link text as text then link`() {
        val kinds = listOf("Text", "Link", "Image", "Video")
        // The LinkedIn and Twitter mappers also take the ShareConfig, while the others map from
        // the payload alone.
        val shares = mapOf(
            "facebook" to posts.map { FacebookDataMapper().transform(SharePayload.Facebook(it)).facebookData },
            "instagram" to posts.map { InstagramDataMapper().transform(SharePayload.Instagram(it)).instagramData },
            "pages" to posts.map { FacebookPagesDataMapper().transform(SharePayload.FacebookPages(it)).facebookData },
            "native" to posts.map { NativeShareDataMapper().transform(SharePayload.Native(it)).nativeData },
            "linkedin" to posts.map { LinkedInDataMapper().transform(SharePayload.LinkedIn(it), config).linkedInShare },
            "twitter" to posts.map { TwitterDataMapper().transform(SharePayload.Twitter(it), config).twitterShare },
        )
        // Compares the simple class names of the mapped shares with the post kinds in order, and
        // passes the network name as the failure message.
        shares.forEach { (network, mapped) ->
            assertEquals(network, kinds, mapped.map { it.javaClass.simpleName })
        }
        assertEquals("t https://e.example", (shares.getValue("facebook")[1] as FacebookShare.Link).text)
        assertEquals("https://e.example", (shares.getValue("twitter")[1] as TwitterShare.Link).linkUrl)
        assertEquals("t https://e.example", (shares.getValue("native")[1] as NativeShare.Link).text)
        assertEquals("t https://e.example", (shares.getValue("linkedin")[1] as LinkedInShare.Link).text)
    }

    @Test
    fun `image keeps every file and the first caption, video only the first, pages and native every media`() {
        val facebookImage = FacebookDataMapper().transform(SharePayload.Facebook(posts[2])).facebookData as FacebookShare.Image
        // Facebook's image share keeps both files but only the first media's caption.
        assertEquals(listOf(a.file, b.file) to "cap a", facebookImage.fileUris to facebookImage.caption)
        val twitterVideo = TwitterDataMapper().transform(SharePayload.Twitter(posts[3]), config).twitterShare as TwitterShare.Video
        assertEquals(a.file to "cap a", twitterVideo.videoFile to twitterVideo.caption)
        val pagesVideo = FacebookPagesDataMapper().transform(SharePayload.FacebookPages(posts[3])).facebookData as FacebookPagesShare.Video
        // Pages videos keep every media as its absolute path, and the first keeps a's remote URL.
        assertEquals(listOf(a.file.absolutePath, b.file.absolutePath), pagesVideo.files.map { it.path })
        assertEquals("https://e.example/a.jpg", pagesVideo.files[0].url)
        val nativeImage = NativeShareDataMapper().transform(SharePayload.Native(posts[2])).nativeData as NativeShare.Image
        // Native image shares put local file paths, not remote URLs, into imageUrl.
        assertEquals(listOf(a.file.absolutePath, b.file.absolutePath), nativeImage.files.map { it.imageUrl })
        val linkedInImage = LinkedInDataMapper().transform(SharePayload.LinkedIn(posts[2]), config).linkedInShare as LinkedInShare.Image
        assertEquals(listOf("cap a", "cap b"), linkedInImage.files.map { it.caption })
    }

    @Test
    fun `J17 J18 a stored user is passed on only when token and secret or user id are set`() {
        val linkedInData = LinkedInDataMapper().transform(SharePayload.LinkedIn(posts[0]), config)
        // The stored token and user id become LinkedInUserData, and the redirect URL is taken from
        // the configuration.
        assertEquals(LinkedInUserData("tok", "u1"), linkedInData.linkedInUserData)
        assertEquals("https://cb.example", linkedInData.linkedInConfig.redirectUrl)
        // A blank user id, not only an empty one, leaves linkedInUserData null.
        assertNull(LinkedInDataMapper().transform(SharePayload.LinkedIn(posts[0]),
            config.copy(linkedInConfiguration = linkedIn.copy(linkedInUserId = " "))).linkedInUserData)

        val twitterData = TwitterDataMapper().transform(SharePayload.Twitter(posts[0]), config)
        assertEquals(TwitterUser("tok", "sec", "1", "name"), twitterData.twitterUser)
        assertEquals("key", twitterData.twitterConfig.apiKey)
        // Without an access secret no TwitterUser is built, even though the token is still set.
        assertNull(TwitterDataMapper().transform(SharePayload.Twitter(posts[0]),
            config.copy(twitterConfiguration = twitter.copy(accessSecret = null))).twitterUser)
    }
}
