package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sylaria.mobile.fcshare.linkedin.ui.LinkedInFragment
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.ShareButtonView
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareErrorDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LinkedInShareTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    /** The WebView of the newest LinkedIn share, once the share library has opened LinkedIn's sign-in page in it. */
    private fun webView(details: DiscoverDetailsActivity): WebView? =
        details.supportFragmentManager.fragments.lastOrNull { it.tag == "LinkedInFragment" }?.view?.findViewById(com.sylaria.mobile.fcshare.linkedin.R.id.web_view)

    /** LinkedIn's sign-in page sends its WebView back to the app's redirect URL, with a code or an error. */
    private fun redirect(page: WebView, query: String) {
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://YOUR_LINKEDIN_REDIRECT_URL?$query")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    /** Taps LinkedIn, keeps the text, signs in on LinkedIn's page if [login] is given, and returns the result dialog. */
    private fun shareOnLinkedIn(details: DiscoverDetailsActivity, login: String? = null): DialogFragment {
        details.findViewById<ShareButtonView>(R.id.linkedin).performClick()
        AppHost.shownDialog(details, PostDialogEditText::class.java).dialog!!.findViewById<View>(R.id.button_positive).performClick()
        if (login != null) {
            val page = AppHost.waitFor("LinkedIn's sign-in page") { webView(details)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
            assertEquals("https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=YOUR_LINKEDIN_CLIENT_ID" +
                "&redirect_uri=https%3A%2F%2FYOUR_LINKEDIN_REDIRECT_URL&scope=r_liteprofile%20w_member_social&", shadowOf(page).lastLoadedUrl)
            redirect(page, login)
        }
        return AppHost.shownDialog(details, ShareSuccessDialog::class.java, ShareErrorDialog::class.java)
    }

    private fun JsonObject.shareContent() = getAsJsonObject("specificContent").getAsJsonObject("com.linkedin.ugc.ShareContent")

    @Test
    fun `J17 share to LinkedIn - sign-in on the first share, then text, image, video and link posts with the stored token`() {
        val server = AppHost.server
        AppHost.launchAsAnna()
        fun details(templateId: String) = AppHost.openDetails(templateId, R.id.linkedin)

        // The person refuses on LinkedIn's page: the share ends with the error dialog, nothing is posted.
        val text = details("107")
        val refused = shareOnLinkedIn(text, "error=user_cancelled_login")
        assertEquals("ShareErrorDialog", refused.javaClass.simpleName)
        // the worker logs the library's error, the cancelled-auth one
        assertTrue(ShadowLog.getLogs().any { "LinkedIn: Error" in it.msg && "type=USER_CANCELED_AUTH" in it.msg })
        refused.dialog!!.findViewById<View>(R.id.button_negative).performClick()
        assertTrue(server.linkedInPosts.isEmpty())

        // The app's process ends while the sign-in page shows, and Android restores the screen in a
        // new one (the share library's static listener is gone with the old process). She cancels the
        // text dialog of the share that starts again and signs in on the restored page: no crash.
        val screen = Robolectric.buildActivity(DiscoverDetailsActivity::class.java, text.intent).setup()
        screen.get().findViewById<ShareButtonView>(R.id.linkedin).performClick()
        AppHost.shownDialog(screen.get(), PostDialogEditText::class.java).dialog!!.findViewById<View>(R.id.button_positive).performClick()
        AppHost.waitFor("LinkedIn's sign-in page") { webView(screen.get())?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        val saved = Bundle()
        screen.pause().stop().saveInstanceState(saved).destroy()
        LinkedInFragment::class.java.getDeclaredField("listener").apply { isAccessible = true }.set(null, null)
        assertEquals(emptyList<Throwable>(), AppHost.crashesDuring {
            val restored = Robolectric.buildActivity(DiscoverDetailsActivity::class.java, text.intent).setup(saved).get()
            AppHost.shownDialog(restored, PostDialogEditText::class.java).dialog!!.findViewById<View>(R.id.button_negative).performClick()
            redirect(AppHost.waitFor("the restored page") { webView(restored)?.takeIf { shadowOf(it).lastLoadedUrl != null } }, "code=" + server.issueLinkedInCode())
            AppHost.waitFor("the page to close") { restored.supportFragmentManager.findFragmentByTag("LinkedInFragment")?.isHidden?.takeIf { it } }
            AppHost.settle(1000)
        })

        // Signs in and posts the text.
        val shared = shareOnLinkedIn(text, "code=" + server.issueLinkedInCode())
        assertTrue(AppHost.visibleTexts(shared.dialog!!.window!!.decorView).contains("Your post is shared on LinkedIn."))
        AppHost.waitFor("the tick") { text.findViewById<ShareButtonView>(R.id.linkedin).isChecked.takeIf { it } }
        assertEquals(listOf(107, "linkedin"), server.postsOf("1001").last().let { listOf(it["template_id"].asInt, it["social_network"].asString) })
        assertEquals(JsonParser.parseString("""{"author":"urn:li:person:li-3kT9xQ","specificContent":{"com.linkedin.ugc.ShareContent":{"media":[],""" +
            """"shareCommentary":{"text":"Three questions every leader should ask. Read more and share it with your network.","attributes":[]},""" +
            """"shareMediaCategory":"NONE"}},"lifecycleState":"PUBLISHED","visibility":{"com.linkedin.ugc.MemberNetworkVisibility":"PUBLIC"}}"""),
            server.linkedInPosts.last().deepCopy().apply { remove("id") })

        // The token was stored: the image, the video and the link go out without the sign-in page.
        for (templateId in listOf("103", "102", "101")) {
            val post = details(templateId)
            assertEquals("ShareSuccessDialog", shareOnLinkedIn(post).javaClass.simpleName)
            assertNull(shadowOf(webView(post)).lastLoadedUrl)
        }
        val (image, video, link) = server.linkedInPosts.takeLast(3).map { it.shareContent() }
        assertEquals("IMAGE", image["shareMediaCategory"].asString)
        assertEquals(JsonParser.parseString("""{"status":"READY","media":"${image.getAsJsonArray("media")[0].asJsonObject["media"].asString}",""" +
            """"title":{"text":"","attributes":[]}}"""), image.getAsJsonArray("media").single())
        assertEquals("VIDEO", video["shareMediaCategory"].asString)
        assertEquals("Our new cloud dashboard is live. Read more and share it with your network.", video["shareCommentary"].asJsonObject["text"].asString)
        assertEquals("Our new cloud dashboard is live", video.getAsJsonArray("media").single().asJsonObject["title"].asJsonObject["text"].asString)
        assertEquals(JsonParser.parseString("""{"status":"READY","originalUrl":"https://media.example/article/101",""" +
            """"title":{"text":"Five habits of productive teams","attributes":[]},"thumbnails":[{"url":"https://media.example/images/post-101.png"}]}"""),
            link.getAsJsonArray("media").single())
        // recorded: her seeded LinkedIn share and these four
        AppHost.waitFor("the shares recorded") { server.postsOf("1001").filter { it["social_network"].asString == "linkedin" }.takeIf { it.size == 5 } }
    }
}
