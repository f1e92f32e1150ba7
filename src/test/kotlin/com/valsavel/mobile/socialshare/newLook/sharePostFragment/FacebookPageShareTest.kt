/*
 * Tests sharing posts to a Facebook page through the page-sharing library, with the Facebook app
 * and its login simulated. facebookLogin plays both the SDK's login activity and the app's reply,
 * then feeds the login result back to the details screen. shareOnPage and postTo drive the share
 * button, the text dialog, the page picker and its Next button. The test then inspects the fake
 * server's page posts: a photo and a feed post for an image, one post each for link, video and
 * text, and nothing after Cancel or for a user with no pages.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.facebook.FacebookActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonParser
import com.sylaria.mobile.fcshare.facebook_pages.ui.PageSelectRadioButton
import com.sylaria.mobile.fcshare.facebook_pages.R as PagesR
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.ShareButtonView
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareErrorDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FacebookPageShareTest {

    /**
     * AppHost.server is shared across tests, so it is reset before each one to keep its page posts
     * and shares from leaking in.
     */
    @Before
    fun resetServer() = AppHost.server.reset()

    /** The Facebook app with the activity that signs its user in for other apps (accepted without its signature in a debug build on an emulator). */
    private fun installFacebookApp() {
        ShadowBuild.setBrand("generic")
        AppHost.app.applicationInfo.flags = AppHost.app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val packages = shadowOf(AppHost.app.packageManager)
        // Only the package and its ProxyAuth activity are registered; nothing runs them, because
        // facebookLogin answers the login request itself.
        packages.installPackage(PackageInfo().apply { packageName = "com.facebook.katana"; applicationInfo = ApplicationInfo().apply { packageName = "com.facebook.katana" } })
        packages.addActivityIfNotPresent(ComponentName("com.facebook.katana", "com.facebook.katana.ProxyAuth"))
    }

    /**
     * The SDK's login screen starts, hands the login to the Facebook app, and the Facebook app
     * answers as it does when Facebook user [userId] agrees: her token and a signed request that
     * names her. The login screen's result then goes back to the share.
     */
    private fun facebookLogin(details: DiscoverDetailsActivity, userId: String) {
        // The details screen starts the SDK's FacebookActivity for a result, and the intent is
        // taken from the shadow's queue so the same request can be answered with receiveResult
        // later.
        val login = AppHost.waitFor("the Facebook login") { shadowOf(details).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == FacebookActivity::class.java.name } }
        // The login activity is built from that intent with details set as its caller, so its
        // result has a destination.
        val screen = Robolectric.buildActivity(FacebookActivity::class.java, login).also { shadowOf(it.get()).setCallingActivity(details.componentName) }.setup().get()
        val proxy = AppHost.waitFor("the Facebook app") { shadowOf(screen).nextStartedActivityForResult?.intent?.takeIf { it.component?.packageName == "com.facebook.katana" } }
        // The encoding flags keep the text free of newlines, padding and characters that are
        // unsafe in a URL.
        val payload = Base64.encodeToString("""{"algorithm":"HMAC-SHA256","user_id":"$userId"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // The proxy request is answered as an agreement: an access token, an expiry in seconds,
        // the signed request and the granted page scopes.
        shadowOf(screen).receiveResult(proxy, Activity.RESULT_OK, Intent()
            .putExtra("access_token", "fb-user-token-$userId").putExtra("expires_in", "5183999")
            .putExtra("signed_request", "c2lnbmF0dXJl.$payload").putExtra("granted_scopes", "pages_show_list,pages_manage_posts"))
        // The login screen finishes once it has handled the answer, and its result code and intent
        // are then delivered to details under the original request.
        AppHost.waitFor("the login screen's result") { screen.isFinishing.takeIf { it } }
        shadowOf(details).receiveResult(login, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Taps Facebook pages, keeps the text and signs in as Facebook user [userId]; returns the page picker. */
    private fun shareOnPage(details: DiscoverDetailsActivity, userId: String = "10001"): BottomSheetDialog {
        details.findViewById<ShareButtonView>(R.id.facebook_pages).performClick()
        // The positive button of the text dialog keeps the proposed text.
        AppHost.shownDialog(details, PostDialogEditText::class.java).dialog!!.findViewById<View>(R.id.button_positive).performClick()
        facebookLogin(details, userId)
        // The picker is the newest dialog, taken only once it is showing.
        return AppHost.waitFor("the page picker") { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
    }

    /** Picks [page] and taps Next; returns the result dialog. */
    private fun postTo(details: DiscoverDetailsActivity, picker: BottomSheetDialog, page: String): DialogFragment {
        // Each child of the group is a PageSelectRadioButton; the first one whose page name
        // matches is clicked, and first throws if none matches.
        picker.findViewById<ViewGroup>(PagesR.id.page_select_group)!!.children.first { (it as PageSelectRadioButton).data!!.pageName == page }.performClick()
        picker.findViewById<View>(PagesR.id.next)!!.performClick()
        // Either result dialog is accepted here, and callers check which one appeared.
        return AppHost.shownDialog(details, ShareSuccessDialog::class.java, ShareErrorDialog::class.java)
    }

    private fun texts(dialog: DialogFragment) = AppHost.visibleTexts(dialog.dialog!!.window!!.decorView)

    @Test
    fun `J15 share to a Facebook page - sign in, pick the page, post the image, link, video and text, Next without a page, Cancel, no pages`() {
        val server = AppHost.server
        installFacebookApp()
        AppHost.launchAsAnna()
        fun details(templateId: String) = AppHost.openDetails(templateId, R.id.facebook_pages)

        // The image: her pages are listed; Next without a page keeps the picker open.
        val image = details("103")
        val picker = shareOnPage(image)
        assertTrue(AppHost.visibleTexts(picker.window!!.decorView).containsAll(listOf("Anna Berg Marketing", "Valsavel Demo Ltd")))
        // Next with no page picked must leave the picker open.
        picker.findViewById<View>(PagesR.id.next)!!.performClick()
        AppHost.settle()
        assertTrue(picker.isShowing)
        val done = postTo(image, picker, "Valsavel Demo Ltd")
        assertTrue(texts(done).toString(), texts(done).contains("Your post is shared on Facebook page."))
        // An image share makes two page posts in order: a photo and then a feed post.
        val (photo, feed) = server.pagePosts.toList()
        // The photo goes to page 20002 on the photos edge and is not published by itself.
        assertEquals(listOf("20002", "photos", false), listOf(photo["page"].asString, photo["edge"].asString, photo["published"].asBoolean))
        assertEquals("How we cut office energy use by a third. Read more and share it with your network.", feed["message"].asString)
        // The feed post attaches the photo by the id the server gave it.
        assertEquals(photo["id"].asString, feed.getAsJsonArray("attached_media").single().asJsonObject["media_fbid"].asString)
        AppHost.waitFor("the tick") { image.findViewById<ShareButtonView>(R.id.facebook_pages).isChecked.takeIf { it } }
        // The share recorded for the user has template 103 and network fb_business.
        assertEquals(listOf(103, "fb_business"), server.postsOf("1001").last().let { listOf(it["template_id"].asInt, it["social_network"].asString) })

        // the link, the video and the text, each to her other page
        for (templateId in listOf("101", "102", "107")) {
            val post = details(templateId)
            assertEquals("ShareSuccessDialog", postTo(post, shareOnPage(post), "Anna Berg Marketing").javaClass.simpleName)
        }
        // The first two page posts belong to the image share, and ids are removed because the
        // server generates them.
        val (link, video, text) = server.pagePosts.drop(2).map { it.deepCopy().apply { remove("id") } }
        assertEquals(JsonParser.parseString("""{"page":"20001","edge":"feed","message":"Five habits of productive teams. Read more and share it with your network. https://media.example/article/101",""" +
            """"link":"https://media.example/article/101","attached_media":[]}"""), link)
        assertEquals("videos", video["edge"].asString)
        // The uploaded byte count must equal the size of the downloaded video file for post 102 in
        // the app's external files directory.
        assertEquals(File(AppHost.app.getExternalFilesDir(null), "Valsavel/1021/post-102.mp4").length(), video["bytes"].asLong)
        assertEquals("Three questions every leader should ask. Read more and share it with your network.", text["message"].asString)

        // Cancel in the picker ends the share; a Facebook user without pages gets the NoPages error. Nothing more is posted.
        val cancelled = details("104")
        shareOnPage(cancelled).findViewById<View>(PagesR.id.cancel)!!.performClick()
        // Cancel in the picker leads to the error dialog, which is closed with its negative
        // button.
        AppHost.shownDialog(cancelled, ShareErrorDialog::class.java).dialog!!.findViewById<View>(R.id.button_negative).performClick()
        cancelled.findViewById<ShareButtonView>(R.id.facebook_pages).performClick()
        AppHost.shownDialog(cancelled, PostDialogEditText::class.java).dialog!!.findViewById<View>(R.id.button_positive).performClick()
        // Facebook user 10002 has no pages, so the flow ends with a logged NoPages error instead
        // of a picker.
        facebookLogin(cancelled, "10002")
        AppHost.waitFor("the NoPages error") { ShadowLog.getLogs().find { "FacebookPages: Error" in it.msg && "type=NoPages" in it.msg } }
        // Five posts in all: two for the image, then one each for the link, the video and the
        // text.
        assertEquals(5, server.pagePosts.size)
    }
}
