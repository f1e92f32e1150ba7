package com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.gson.JsonParser
import com.sylaria.mobile.fcshare.FcShareImpl
import com.sylaria.mobile.fcshare.FcShareListener
import com.sylaria.mobile.fcshare.linkedin.LinkedInErrors
import com.sylaria.mobile.fcshare.model.LinkedInConfiguration
import com.sylaria.mobile.fcshare.model.Media
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.ShareSuccess
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LinkedInShareTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    private val redirectUrl = "https://YOUR_LINKEDIN_REDIRECT_URL"

    /** The LinkedIn sign-in page's part: back to the redirect URL, as LinkedIn's page sends the WebView. */
    private fun redirect(web: WebView, query: String) {
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$redirectUrl?$query")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    private fun loginPage(details: DiscoverDetailsActivity): WebView? =
        details.supportFragmentManager.fragments.lastOrNull { it.tag == "LinkedInFragment" }
            ?.view?.findViewById<WebView>(com.sylaria.mobile.fcshare.linkedin.R.id.web_view)
            ?.takeIf { shadowOf(it).lastLoadedUrl != null }

    private class Outcome : FcShareListener {
        var result: Any? = null
        override fun onLoading() {}
        override fun onMediaUploadStarted() {}
        override fun onMediaUploadCompleted() {}
        override fun onCancel() { result = "cancel" }
        override fun onError(shareError: ShareError) { result = shareError }
        override fun onSuccess(shareSuccess: ShareSuccess) { result = shareSuccess }
    }

    @Test
    fun `J17 share to LinkedIn - login on the first share, text, image, video and link posts, stored token, refused login`() {
        val server = AppHost.server
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        AppHost.follow()
        val details = AppHost.start(Intent(AppHost.app, DiscoverDetailsActivity::class.java).putExtra("post_id", "107")) as DiscoverDetailsActivity
        val noLogin = LinkedInConfiguration("YOUR_LINKEDIN_CLIENT_ID", "YOUR_LINKEDIN_CLIENT_SECRET", redirectUrl, null, null)

        fun share(config: LinkedInConfiguration, post: Post, login: String? = null): Any {
            val outcome = Outcome()
            FcShareImpl().apply { initFcShare(details, ShareConfig(config, null)) }.share(SharePayload.LinkedIn(post), outcome)
            if (login != null) {
                val page = AppHost.waitFor("LinkedIn's login page") { loginPage(details) }
                assertEquals("https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=YOUR_LINKEDIN_CLIENT_ID" +
                    "&redirect_uri=https%3A%2F%2FYOUR_LINKEDIN_REDIRECT_URL&scope=r_liteprofile%20w_member_social&", shadowOf(page).lastLoadedUrl)
                redirect(page, login)
            }
            return AppHost.waitFor("the share's outcome") { outcome.result }
        }

        val first = share(noLogin, Post.Text("Hello LinkedIn"), "code=" + server.issueLinkedInCode()) as ShareSuccess
        val signedIn = first.shareConfig.linkedInConfiguration!!
        assertEquals("li-3kT9xQ", signedIn.linkedInUserId)
        val person = "urn:li:person:li-3kT9xQ"
        fun expected(category: String, text: String, media: String) = JsonParser.parseString(
            """{"author":"$person","specificContent":{"com.linkedin.ugc.ShareContent":{"media":[$media],""" +
                """"shareCommentary":{"text":"$text","attributes":[]},"shareMediaCategory":"$category"}},""" +
                """"lifecycleState":"PUBLISHED","visibility":{"com.linkedin.ugc.MemberNetworkVisibility":"PUBLIC"}}""")
        assertEquals(expected("NONE", "Hello LinkedIn", ""), server.linkedInPosts[0].deepCopy().apply { remove("id") })

        val image = File(AppHost.app.cacheDir, "post.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val video = File(AppHost.app.cacheDir, "post.mp4").apply { writeBytes(ByteArray(96) { it.toByte() }) }
        share(signedIn, Post.Image("Two photos", listOf(Media(image, "one"), Media(image, "two")))) as ShareSuccess
        share(signedIn, Post.Video("A clip", listOf(Media(video, "clip")))) as ShareSuccess
        share(signedIn, Post.Link("Read this", "https://media.example/article/101", "https://media.example/images/post-101.png", "Five habits")) as ShareSuccess
        fun asset(post: Int, i: Int) = server.linkedInPosts[post].getAsJsonObject("specificContent")
            .getAsJsonObject("com.linkedin.ugc.ShareContent").getAsJsonArray("media")[i].asJsonObject["media"].asString
        assertEquals(expected("IMAGE", "Two photos",
            """{"status":"READY","media":"${asset(1, 0)}","title":{"text":"one","attributes":[]}},""" +
                """{"status":"READY","media":"${asset(1, 1)}","title":{"text":"two","attributes":[]}}"""),
            server.linkedInPosts[1].deepCopy().apply { remove("id") })
        assertEquals(expected("VIDEO", "A clip", """{"status":"READY","media":"${asset(2, 0)}","title":{"text":"clip","attributes":[]}}"""),
            server.linkedInPosts[2].deepCopy().apply { remove("id") })
        assertEquals(expected("ARTICLE", "Read this https://media.example/article/101",
            """{"status":"READY","originalUrl":"https://media.example/article/101","title":{"text":"Five habits","attributes":[]},""" +
                """"thumbnails":[{"url":"https://media.example/images/post-101.png"}]}"""),
            server.linkedInPosts[3].deepCopy().apply { remove("id") })

        val refused = share(noLogin, Post.Text("Not this time"), "error=user_cancelled_login") as ShareError
        assertEquals(LinkedInErrors.USER_CANCELED_AUTH.name, refused.type)
        assertEquals(4, server.linkedInPosts.size)
    }
}
