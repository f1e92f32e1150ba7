/*
 * Robolectric tests that drive the share flow from a post's details screen. A tap on a network's
 * button opens the edit dialog, and its positive button leads on to the clipboard sheet, the
 * install sheet, an info dialog or the network itself, with a result dialog at the end. Helpers
 * wrap the repeated steps: openDetails reaches a details screen, share taps a button and confirms
 * the edit dialog, and shown and view fetch a dialog and its widgets. Each test starts from a
 * reset server and checks downloaded files, clipboard text, started intents and the posts the
 * server recorded for user 1001.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.NativeProtocol
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.ShareButtonView
import com.valsavel.mobile.socialshare.newLook.editPostDialog.clipboard.PostDialogCopyToClipboard
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
import com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp.PostDialogInstallOfficialApp
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareErrorDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareInfoDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareSuccessDialog
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SharePostTest {

    /**
     * Runs before each test so the server's recorded posts start from its reset state; J14 counts
     * posts by index, so it relies on that starting point.
     */
    @Before
    fun resetServer() = AppHost.server.reset()

    /** Opens a post's details as the feed does: from [from], or else Anna opens the app and the feed first. */
    private fun openDetails(templateId: String, from: Activity? = null): DiscoverDetailsActivity {
        // When from is null the elvis branch launches the app first; a non-null from skips the
        // launch, so the details screen opens from the app that is already running.
        from ?: AppHost.launchAsAnna()
        return AppHost.openDetails(templateId, R.id.facebook)
    }

    /**
     * Because T is reified, the `as T` cast is checked at runtime, so a dialog of another type
     * fails the test here with a ClassCastException.
     */
    private inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T = AppHost.shownDialog(activity, T::class.java) as T

    /**
     * Reads the texts under the dialog window's decor view; the `!!` calls fail with a
     * NullPointerException if the fragment has no dialog or window yet.
     */
    private fun texts(dialog: DialogFragment) = AppHost.visibleTexts(dialog.dialog!!.window!!.decorView)

    /**
     * Lets tests write dialog.view<EditText>(id); T is inferred from the call site, and the search
     * runs over the Dialog's own views.
     */
    private fun <T : View> DialogFragment.view(id: Int): T = dialog!!.findViewById(id)

    @Test
    fun `J13 share downloads the media, edits the text with previews, copies it, records the shared post and ticks the network`() {
        // a download left from an earlier day goes when the feed opens
        val old = File(AppHost.app.getExternalFilesDir(null), "Valsavel/1011/old.png").apply { parentFile!!.mkdirs(); writeText("x"); setLastModified(System.currentTimeMillis() - 2 * 3600_000) }
        // The app is installed first so the share goes past the install sheet to the edit dialog;
        // J14 shows the install sheet when the app is missing.
        AppHost.installFacebookApp()
        val details = openDetails("101")
        // setLastModified moved the file two hours into the past, and it is already gone before
        // any share button is tapped.
        assertFalse(old.exists())
        val facebook = details.findViewById<ShareButtonView>(R.id.facebook)
        // The button starts unticked, so the tick checked at the end can only come from this
        // share.
        assertFalse(facebook.isChecked)
        facebook.performClick()

        val edit = shown<PostDialogEditText>(details)
        // the image was downloaded under a progress bar that reached 100
        val share = AppHost.fragments(details).filterIsInstance<SharePostHeadlessFragment>().single()
        // downloadProgress is nullable, so the `!!` also asserts that the progress view was
        // created.
        assertEquals("100%", share.downloadProgress!!.contentView.findViewById<TextView>(R.id.tv_progress).text.toString())
        // A length above zero checks that bytes were written, not only that the file exists.
        assertTrue(File(AppHost.app.getExternalFilesDir(null), "Valsavel/1011/post-101.png").length() > 0)
        // the text, a preview of the image and the link's preview from its Open Graph tags
        assertTrue(texts(edit).toString(), texts(edit).containsAll(listOf("Share on Facebook",
            "Five habits of productive teams. Read more and share it with your network.", "Five habits of productive teams", "https://media.example/article/101")))
        assertEquals(1, edit.view<RecyclerView>(R.id.image_preview_list).adapter!!.itemCount)
        // The template text is replaced so the clipboard check below proves that the edited text,
        // not the original, was copied.
        edit.view<EditText>(R.id.post_text).setText("Five habits, shared by Anna")
        edit.view<View>(R.id.button_positive).performClick()

        val clipboard = shown<PostDialogCopyToClipboard>(details)
        // The box is ticked before confirming, and that is what turns the clipboard sheet off for
        // later shares, as shouldShowClipboardSheet shows below.
        clipboard.view<CheckBox>(R.id.dont_show_again).isChecked = true
        clipboard.view<View>(R.id.button_positive).performClick()
        assertEquals("Five habits, shared by Anna", clipboardText())
        assertFalse(PreferenceManager(AppHost.app).shouldShowClipboardSheet())

        // facebookAnswers plays the app's reply. "post" leads to the success dialog here, and
        // "cancel" in J14 leads to the error dialog.
        AppHost.facebookAnswers(details, "post")
        assertTrue(texts(shown<ShareSuccessDialog>(details)).contains("Your post is shared on Facebook."))
        // recorded on the server, and the details screen ticks Facebook
        AppHost.waitFor("the tick") { facebook.isChecked.takeIf { it } }
        // last() takes user 1001's newest post; its fields are JSON values read with asInt and
        // asString.
        val post = AppHost.server.postsOf("1001").last()
        assertEquals(101, post.get("template_id").asInt)
        assertEquals("facebook", post.get("social_network").asString)
    }

    /**
     * Reads the first item of the primary clip; the `!!` fails the test if nothing was copied.
     */
    private fun clipboardText() = (AppHost.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text

    /** Taps the network's button and goes through the edit dialog, with [text] typed in where given. */
    private fun share(details: DiscoverDetailsActivity, button: Int, text: String? = null) {
        details.findViewById<View>(button).performClick()
        val edit = shown<PostDialogEditText>(details)
        // With text null the template's text stays as it is.
        text?.let { edit.view<EditText>(R.id.post_text).setText(it) }
        edit.view<View>(R.id.button_positive).performClick()
    }

    @Test
    fun `J14 Facebook shows the share dialog for an image and a video, its cancel gives the error dialog, without the app the install sheet, which waits for the app or cancels the share`() {
        AppHost.installFacebookApp()
        // With the clipboard sheet off, confirming the edit dialog goes straight on to the
        // network.
        PreferenceManager(AppHost.app).setShouldShowClipboardSheet(false)
        val image = openDetails("103")
        share(image, R.id.facebook)
        // Pulls the type of each media bundle out of the request intent's protocol arguments,
        // which tells a photo share from a video share.
        fun media(request: Intent) = request.getBundleExtra(NativeProtocol.EXTRA_PROTOCOL_METHOD_ARGS)!!.getParcelableArrayList<Bundle>("MEDIA")!!.map { it.getString("type") }
        // facebookAnswers returns the request intent, so one call both answers "cancel" and hands
        // over the request to inspect.
        assertEquals(listOf("PHOTO"), media(AppHost.facebookAnswers(image, "cancel")))
        assertTrue(texts(shown<ShareErrorDialog>(image)).contains("Sharing failed"))
        // There are two posts after the cancel; the video share below must add exactly one more,
        // which drop(2).single() checks.
        assertEquals(2, AppHost.server.postsOf("1001").size)

        val video = openDetails("102", image)
        share(video, R.id.facebook)
        assertEquals(listOf("VIDEO"), media(AppHost.facebookAnswers(video, "post")))
        assertTrue(texts(shown<ShareSuccessDialog>(video)).contains("Your post is shared on Facebook."))
        assertEquals(102, AppHost.server.postsOf("1001").drop(2).single().get("template_id").asInt)

        // Removing the package makes the same button lead to the install sheet.
        shadowOf(AppHost.app.packageManager).removePackage("com.facebook.katana")
        val noApp = openDetails("105", video)
        share(noApp, R.id.facebook)
        val sheet = shown<PostDialogInstallOfficialApp>(noApp)
        assertTrue(texts(sheet).containsAll(listOf("Facebook for Android", "Install the official app to share this post.")))
        // Cancel ends the share: the next tap on a share button starts one
        sheet.view<View>(R.id.button_negative).performClick()
        share(noApp, R.id.facebook)
        // the app installed a few seconds after the sheet shows: Next lets the share go on
        val next = shown<PostDialogInstallOfficialApp>(noApp).view<View>(R.id.button_positive)
        // After 2.5 seconds without the app, Next is still disabled.
        AppHost.settle(2500)
        assertFalse(next.isEnabled)
        AppHost.installFacebookApp()
        // Installing the app is enough for Next to become enabled; waitFor hands back the button
        // itself so it can be clicked.
        AppHost.waitFor("Next") { next.takeIf { it.isEnabled } }.performClick()
        // the share runs again from the top, through the edit dialog
        shown<PostDialogEditText>(noApp).view<View>(R.id.button_positive).performClick()
        AppHost.facebookAnswers(noApp, "post")
        assertTrue(texts(shown<ShareSuccessDialog>(noApp)).contains("Your post is shared on Facebook."))
    }

    /** The Instagram app: its launcher entry and the activity that takes a shared image. */
    private fun installInstagramApp() {
        val packages = shadowOf(AppHost.app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.instagram.android"; applicationInfo = ApplicationInfo().apply { packageName = "com.instagram.android" } })
        val main = ComponentName("com.instagram.android", "com.instagram.mainactivity.MainActivity")
        packages.addActivityIfNotPresent(main)
        // The launcher filter gives the package a main entry point.
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val share = ComponentName("com.instagram.android", "com.instagram.share.handleractivity.ShareHandlerActivity")
        packages.addActivityIfNotPresent(share)
        packages.addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** The device's media store: keeps the rows and the bytes written to them. */
    class Gallery : ContentProvider() {
        /**
         * The inserted rows in insert order; its size also numbers the next uri.
         */
        val rows = mutableListOf<ContentValues>()
        /**
         * The bytes written to each returned uri, so the test can compare them with the downloaded
         * file's length.
         */
        val files = mutableMapOf<Uri, ByteArrayOutputStream>()
        override fun onCreate() = true
        /**
         * The new uri is the insert uri plus rows.size + 1, so the first insert gives .../1 and
         * the second .../2.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${rows.size + 1}").also {
            rows += values!!
            // registerOutputStream routes writes through the content resolver for this uri into
            // the buffer.
            files[it] = ByteArrayOutputStream().also { out -> shadowOf(context!!.contentResolver).registerOutputStream(it, out) }
        }
        /**
         * The other calls report fixed answers: update counts one row, query and getType return
         * null, and delete counts zero.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun `J16 Instagram copies the media to the gallery and opens the app, without the app the install sheet`() {
        PreferenceManager(AppHost.app).setShouldShowClipboardSheet(false)
        // Instagram is not installed yet, so this share ends on the install sheet.
        val noApp = openDetails("103")
        share(noApp, R.id.instagram)
        assertTrue(texts(shown<PostDialogInstallOfficialApp>(noApp)).contains("Instagram for Android"))

        installInstagramApp()
        val details = openDetails("103", noApp)
        share(details, R.id.instagram, "Energy down by a third")
        val info = shown<ShareInfoDialog>(details)
        assertTrue(texts(info).contains("Instagram opens with your media. Paste the copied text as the caption."))
        // The provider is registered under MediaStore's authority only now, before Next is tapped,
        // so the gallery insert lands in this Gallery.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        info.view<View>(R.id.button_positive).performClick()

        // Each poll takes one started intent off the queue; takeIf passes over intents for other
        // packages.
        AppHost.waitFor("Instagram") { shadowOf(AppHost.app).nextStartedActivity?.takeIf { it.component?.packageName == "com.instagram.android" } }
        assertEquals("DCIM/Valsavel", gallery.rows.single().getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/png", gallery.rows.single().getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The byte count in the gallery equals the length of the downloaded png.
        assertEquals(File(AppHost.app.getExternalFilesDir(null), "Valsavel/1033/post-103.png").length(), gallery.files.values.single().size().toLong())
        // The typed caption reaches the clipboard even with the clipboard sheet turned off.
        assertEquals("Energy down by a third", clipboardText())
        AppHost.waitFor("the tick") { details.findViewById<ShareButtonView>(R.id.instagram).isChecked.takeIf { it } }
        assertEquals("instagram", AppHost.server.postsOf("1001").last().get("social_network").asString)
    }

    @Test
    fun `J19 native share fires a text share for a link post and a multiple share of the files for a media post`() {
        // Template 104 is a link post, so its native share carries plain text rather than files.
        val link = openDetails("104")
        share(link, R.id.nativeShare, "We are hiring")
        val info = shown<ShareInfoDialog>(link)
        assertTrue(texts(info).contains("Choose an app to share your post with."))
        info.view<View>(R.id.button_positive).performClick()
        val text = AppHost.waitFor("the text share") { shadowOf(AppHost.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND } }
        assertEquals("text/plain", text.type)
        // The shared text is the typed text, a space, then the post's link.
        assertEquals("We are hiring https://media.example/article/104", text.getStringExtra(Intent.EXTRA_TEXT))

        val media = openDetails("103", link)
        share(media, R.id.nativeShare, "Energy down by a third")
        shown<ShareInfoDialog>(media).view<View>(R.id.button_positive).performClick()
        val files = AppHost.waitFor("the media share") { shadowOf(AppHost.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND_MULTIPLE } }
        // The stream list holds a content uri for the downloaded png, not a file path.
        assertEquals(listOf(Uri.parse("content://com.sylaria.android.provider/valsavel/103/post-103.png")), files.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("Energy down by a third", files.getStringExtra(Intent.EXTRA_TEXT))
    }
}
