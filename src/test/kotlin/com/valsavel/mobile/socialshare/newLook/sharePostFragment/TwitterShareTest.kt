package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.sylaria.mobile.fcshare.FcShareImpl
import com.sylaria.mobile.fcshare.FcShareListener
import com.sylaria.mobile.fcshare.model.Media
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.ShareSuccess
import com.sylaria.mobile.fcshare.model.TwitterConfiguration
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TwitterShareTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    private class Recorder : FcShareListener {
        val events = mutableListOf<String>()
        var success: ShareSuccess? = null
        override fun onLoading() { events += "loading" }
        override fun onError(shareError: ShareError) { events += "error: ${shareError.type}" }
        override fun onSuccess(shareSuccess: ShareSuccess) { events += "success"; success = shareSuccess }
        override fun onMediaUploadStarted() { events += "upload started" }
        override fun onMediaUploadCompleted() { events += "upload completed" }
        override fun onCancel() { events += "cancel" }
    }

    private fun openDetails(postId: String): FragmentActivity {
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", AppHost.server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        AppHost.follow() as DiscoverActivity
        return AppHost.start(Intent(AppHost.app, DiscoverDetailsActivity::class.java).putExtra("post_id", postId)) as FragmentActivity
    }

    private fun config(token: String? = null, secret: String? = null) =
        ShareConfig(null, TwitterConfiguration("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET", "twitterauth://", token, secret, null, null))

    private fun webView(activity: FragmentActivity): WebView = AppHost.waitFor("the Twitter sign-in page") {
        activity.supportFragmentManager.findFragmentByTag("TwitterFragment")?.view
            ?.findViewById<WebView>(com.sylaria.mobile.fcshare.twitter.R.id.web_view)
            ?.takeIf { shadowOf(it).lastLoadedUrl != null }
    }

    /** The sign-in page's part: the user agrees, the page sends the WebView to the app's callback. */
    private fun signIn(activity: FragmentActivity, redirect: (String) -> String = { it }) {
        val webView = webView(activity)
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val location = redirect(page.getHeaderField("Location"))
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    private fun FcShareImpl.shareAndWait(post: Post, signIn: ((FragmentActivity) -> Unit)?, activity: FragmentActivity): Recorder {
        val recorder = Recorder()
        share(SharePayload.Twitter(post), recorder)
        signIn?.invoke(activity)
        AppHost.waitFor("the share's end") { recorder.events.lastOrNull()?.takeIf { it == "success" || it.startsWith("error") } }
        return recorder
    }

    @Test
    fun `J18 share to Twitter signs in once, then tweets text, link, up to four images and a video`() {
        val details = openDetails("107")
        val server = AppHost.server
        val first = FcShareImpl().apply { initFcShare(details, config()) }
        val signedIn = first.shareAndWait(Post.Text("Three questions every leader should ask #valsavel"), { signIn(it) }, details)
        assertEquals(listOf("loading", "loading", "success"), signedIn.events)
        val stored = signedIn.success!!.shareConfig.twitterConfiguration!!
        assertEquals(listOf("7001", "anna_berg"), listOf(stored.userId, stored.userName))
        assertEquals("Three questions every leader should ask #valsavel", server.tweets.last()["text"].asString)

        val images = (1..5).map { File(details.cacheDir, "image$it.png").apply { writeBytes(ByteArray(1000 * it) { 7 }) } }
        val video = File(details.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(8192) { 1 }) }
        val next = FcShareImpl().apply { initFcShare(details, config(stored.accessToken, stored.accessSecret)) }
        next.shareAndWait(Post.Link("Read this", "https://media.example/article/104", null, null), null, details)
        next.shareAndWait(Post.Image("Pictures", images.map { Media(it, "caption") }), null, details)
        next.shareAndWait(Post.Video("Clip", listOf(Media(video, "caption"))), null, details)
        val tweets = server.tweets.takeLast(3)
        assertEquals(listOf("Read this https://media.example/article/104", "Pictures", "Clip"), tweets.map { it["text"].asString })
        assertEquals(listOf(0, 4, 1), tweets.map { it.getAsJsonArray("media_ids").size() })
        assertEquals(4, server.tweets.size)
    }

    @Test
    fun `J18 a redirect for another request token gives the wrong-user error`() {
        val details = openDetails("107")
        val fcShare = FcShareImpl().apply { initFcShare(details, config()) }
        val recorder = fcShare.shareAndWait(Post.Text("hello"), { signIn(it) { location -> location.replace(Regex("oauth_token=[^&]+"), "oauth_token=someone-else") } }, details)
        assertEquals("error: WrongUser", recorder.events.last())
        assertEquals(0, AppHost.server.tweets.size)
    }

    @Test
    fun `J18 a video larger than one chunk is uploaded in two segments and waits for processing`() {
        val details = openDetails("107")
        val video = File(details.cacheDir, "long.mp4").apply { writeBytes(ByteArray(4194304 + 1000) { (it % 251).toByte() }) }
        val fcShare = FcShareImpl().apply { initFcShare(details, config()) }
        val recorder = fcShare.shareAndWait(Post.Video("Long clip", listOf(Media(video, "caption"))), { signIn(it) }, details)
        assertEquals(listOf("loading", "upload started", "upload completed", "loading", "success"), recorder.events)
        // The stand-in takes a video into a tweet only once a STATUS call has seen its processing succeed.
        val media = AppHost.server.tweets.single().getAsJsonArray("media").single() as JsonObject
        assertEquals(listOf(4194304 + 1000, 2), listOf(media["size"].asInt, media["segments"].asInt))
    }
}
