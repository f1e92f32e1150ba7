/*
 * Robolectric tests for sharing on Twitter through the share library. A first share with no stored
 * token opens a WebView sign-in page, which signIn answers, and later shares reuse the token saved
 * in PreferenceManager. shareOnTwitter taps the button, confirms the edit dialog, runs signIn when
 * one is given and returns the success or error dialog. The last test calls FcShareImpl directly
 * and uses an Outcome listener that logs the callbacks in order. Tweets and posts are read back
 * from the server that AppHost runs, which is reset before each test.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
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
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.ShareButtonView
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareErrorDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareSuccessDialog
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TwitterShareTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    private val prefs get() = PreferenceManager(AppHost.app)

    private fun openDetails(templateId: String) = AppHost.openDetails(templateId, R.id.twitter)

    /**
     * Stays null until the library's fragment exists, has its web view and has loaded a URL, so
     * polling on it waits for the page to really load.
     */
    private fun loginPage(activity: FragmentActivity): WebView? =
        activity.supportFragmentManager.findFragmentByTag("TwitterFragment")
            ?.view?.findViewById<WebView>(com.sylaria.mobile.fcshare.twitter.R.id.web_view)
            ?.takeIf { shadowOf(it).lastLoadedUrl != null }

    /**
     * The sign-in page's part: the person agrees on Twitter's authorize page (the stand-in's answers
     * at once), which sends the WebView to the app's callback; [redirect] may change that address.
     * Before that she follows a link on the page, which the page's own WebView loads.
     */
    private fun signIn(activity: FragmentActivity, redirect: (String) -> String = { it }) {
        val web = AppHost.waitFor("Twitter's sign-in page") { loginPage(activity) }
        // The loaded page must be the authorize URL carrying a request token; the message shows
        // the actual URL on failure.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://api.twitter.com/oauth/authorize?oauth_token="))
        // The authorize URL is fetched directly with redirects turned off, so its Location header,
        // the app's callback, can be read instead of followed.
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        // redirect may rewrite the callback; the second test swaps its oauth_token value.
        val callback = redirect(page.getHeaderField("Location"))
        // The ordinary link is offered first and the callback second, each to the WebView client
        // as the WebView itself would offer it.
        for (url in listOf("https://api.twitter.com/oauth/authorize?lang=de", callback)) {
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                // The callback arrives as a redirect without a gesture, and the link as a tapped
                // load that is not a redirect.
                override fun isRedirect() = url == callback
                override fun hasGesture() = url != callback
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            // Settling after each URL lets the client's work for it finish before the next one.
            AppHost.settle()
        }
    }

    /** Taps Twitter, keeps the text, signs in where [signIn] is given and returns the result dialog. */
    private fun shareOnTwitter(details: DiscoverDetailsActivity, signIn: ((FragmentActivity) -> Unit)? = null): DialogFragment {
        details.findViewById<ShareButtonView>(R.id.twitter).performClick()
        val edit = AppHost.shownDialog(details, PostDialogEditText::class.java)
        edit.dialog!!.findViewById<View>(R.id.button_positive).performClick()
        signIn?.invoke(details)
        // Either dialog type is accepted, so callers tell success from failure by the dialog's
        // text.
        return AppHost.shownDialog(details, ShareSuccessDialog::class.java, ShareErrorDialog::class.java)
    }

    private fun texts(dialog: DialogFragment) = AppHost.visibleTexts(dialog.dialog!!.window!!.decorView)

    @Test
    fun `J18 share to Twitter - sign in on the first share, then text, four of five images and a video tweet with the stored token`() {
        val server = AppHost.server
        // template 116's tweet gets five images; a tweet takes four
        val images = server.templates.first { it["id"].asString == "116" }.getAsJsonObject("twitter_tweet").getAsJsonArray("media_items")
        // deepCopy keeps each added item independent of images[0], so only its id, file and url
        // differ.
        for (n in 4..5) images.add(images[0].deepCopy().asJsonObject.apply {
            addProperty("id", "m116-$n"); addProperty("file", "post-116-$n.png"); addProperty("url", "https://media.example/images/post-116-$n.png")
        })
        AppHost.launchAsAnna()

        val text = openDetails("107")
        // No token is stored yet, so this first share shows the sign-in page.
        val success = shareOnTwitter(text) { signIn(it) }
        assertTrue(texts(success).toString(), texts(success).contains("Your post is shared on Twitter."))
        assertEquals("Three questions every leader should ask #valsavel", server.tweets.single()["text"].asString)
        // Sign-in stores the user id and name, and an access token that begins with the user id.
        assertEquals(listOf("7001", "anna_berg"), listOf(prefs.getTwitterUserId(), prefs.getTwitterUserName()))
        assertTrue(prefs.getTwitterAccessToken()!!.startsWith("7001-"))
        AppHost.waitFor("the tick") { text.findViewById<ShareButtonView>(R.id.twitter).isChecked.takeIf { it } }
        assertEquals(listOf(107, "twitter"), server.postsOf("1001").last().let { listOf(it["template_id"].asInt, it["social_network"].asString) })
        // button_done closes the success dialog before the next share.
        success.dialog!!.findViewById<View>(R.id.button_done).performClick()

        // the next shares go out with the stored token, without the sign-in page
        val pictures = openDetails("116")
        assertTrue(texts(shareOnTwitter(pictures)).contains("Your post is shared on Twitter."))
        val video = openDetails("102")
        assertTrue(texts(shareOnTwitter(video)).contains("Your post is shared on Twitter."))
        // Neither later share loaded a sign-in page, so both went out with the stored token.
        assertNull(loginPage(pictures) ?: loginPage(video))
        // drop(1) skips the text tweet, and destructuring takes the next two in order.
        val (imageTweet, videoTweet) = server.tweets.drop(1)
        assertEquals("The mobile app gets dark mode #valsavel", imageTweet["text"].asString)
        // Only four media items reach the tweet, although the template now holds five.
        assertEquals(List(4) { "image/png" }, imageTweet.getAsJsonArray("media").map { it.asJsonObject["media_type"].asString })
        assertEquals("Our new cloud dashboard is live #valsavel", videoTweet["text"].asString)
        assertEquals(listOf("video/mp4"), videoTweet.getAsJsonArray("media").map { it.asJsonObject["media_type"].asString })
    }

    @Test
    fun `J18 an error drops the stored token, and a redirect for another request token gives the wrong-user error`() {
        // a token that Twitter no longer accepts
        prefs.saveTwitterUserInfo("7001", "anna_berg", "7001-revoked", "secret")
        AppHost.launchAsAnna()
        val details = openDetails("107")
        // No signIn is passed, so this share uses the stored token; its rejection brings up the
        // error dialog.
        val failed = shareOnTwitter(details)
        assertTrue(texts(failed).toString(), texts(failed).contains("Sharing failed"))
        // The failure removes the stored token, so the next share has to sign in.
        assertNull(prefs.getTwitterAccessToken())
        // The negative button closes the error dialog.
        failed.dialog!!.findViewById<View>(R.id.button_negative).performClick()

        // without a stored token the next share signs in; the callback names another request token
        val wrongUser = shareOnTwitter(details) { signIn(it) { callback -> callback.replace(Regex("oauth_token=[^&]+"), "oauth_token=rt-someone-else") } }
        assertTrue(texts(wrongUser).contains("Sharing failed"))
        assertNull(prefs.getTwitterAccessToken())
        // Neither failed share left a tweet on the server.
        assertEquals(0, AppHost.server.tweets.size)
    }

    /**
     * Records each listener callback as a string, so a test can compare the order of calls as one
     * list.
     */
    private class Outcome : FcShareListener {
        val events = mutableListOf<String>()
        override fun onLoading() { events += "loading" }
        /**
         * The error's type is kept in the string; share() below recognises the end of a share by
         * the "error" prefix.
         */
        override fun onError(shareError: ShareError) { events += "error: ${shareError.type}" }
        override fun onSuccess(shareSuccess: ShareSuccess) { events += "success" }
        override fun onMediaUploadStarted() { events += "upload started" }
        override fun onMediaUploadCompleted() { events += "upload completed" }
        override fun onCancel() { events += "cancel" }
    }

    /** What the app's templates never hand the share library for Twitter (links, long videos), given as the poster worker would. */
    @Test
    fun `J18 a video larger than one chunk goes up in two segments and waits for its processing, and a link tweets its address`() {
        AppHost.launchAsAnna()
        val details = openDetails("107")
        // The library is set up on the details activity with a consumer key, secret and callback
        // scheme; the remaining configuration fields are null.
        val fcShare = FcShareImpl().apply {
            initFcShare(details, ShareConfig(null, TwitterConfiguration("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET", "twitterauth://", null, null, null, null)))
        }
        // Runs one share and waits until the last event is success or an error, then returns the
        // whole event list.
        fun share(post: Post, signIn: Boolean): List<String> {
            val outcome = Outcome()
            fcShare.share(SharePayload.Twitter(post), outcome)
            // The link share below passes false, so it goes out without a second sign-in.
            if (signIn) signIn(details)
            return AppHost.waitFor("the share's end") { outcome.events.takeIf { it.lastOrNull() == "success" || it.lastOrNull()?.startsWith("error") == true } }
        }
        // The file is 1000 bytes over 4194304, with each byte set to its index mod 251.
        val long = File(AppHost.app.cacheDir, "long.mp4").apply { writeBytes(ByteArray(4194304 + 1000) { (it % 251).toByte() }) }
        // Loading is reported twice, before and after the upload, and success comes last.
        assertEquals(listOf("loading", "upload started", "upload completed", "loading", "success"), share(Post.Video("Long clip", listOf(Media(long, "clip"))), true))
        // The stand-in takes a video into a tweet only once a STATUS call has seen its processing succeed.
        val media = AppHost.server.tweets.single().getAsJsonArray("media").single() as JsonObject
        // The server records the video's full size and the two segments it went up in.
        assertEquals(listOf(4194304 + 1000, 2), listOf(media["size"].asInt, media["segments"].asInt))

        // The tweet text is the post text, a space and the url.
        share(Post.Link("Read this", "https://media.example/article/104", null, null), false)
        assertEquals("Read this https://media.example/article/104", AppHost.server.tweets.last()["text"].asString)
    }
}
