package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import android.Manifest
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
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.NativeProtocol
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.ShareButtonView
import com.valsavel.mobile.socialshare.newLook.editPostDialog.clipboard.PostDialogCopyToClipboard
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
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
import org.robolectric.shadows.ShadowBuild
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SharePostTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    /** Anna opens the app, as the feed does opens a post's details, and waits for its share buttons. */
    private fun openDetails(templateId: String): DiscoverDetailsActivity {
        // the storage permissions, granted as the person does when the app asks
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", AppHost.server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        val discover = AppHost.follow()
        val details = AppHost.start(Intent(discover, DiscoverDetailsActivity::class.java).putExtra("post_id", templateId)) as DiscoverDetailsActivity
        AppHost.waitFor("the share buttons") { details.findViewById<View>(R.id.facebook).takeIf { it.isShown } }
        return details
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun withChildren(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { withChildren(it) }
        return activity.supportFragmentManager.fragments.flatMap { withChildren(it) }
    }

    private inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T =
        AppHost.waitFor("the ${T::class.simpleName}") { fragments(activity).filterIsInstance<T>().find { it.dialog?.isShowing == true } }

    private fun texts(dialog: DialogFragment) = AppHost.visibleTexts(dialog.dialog!!.window!!.decorView)

    private fun <T : View> DialogFragment.view(id: Int): T = dialog!!.findViewById(id)

    /** The Facebook app as the SDK finds it: its platform activity and the provider that names its protocol versions. */
    private fun installFacebookApp() {
        AppHost.newFacebookProcess()
        // an emulator ("generic") running a debug build: the SDK accepts the Facebook app without its signature
        ShadowBuild.setBrand("generic")
        AppHost.app.applicationInfo.flags = AppHost.app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val provider = ProviderInfo().apply { authority = "com.facebook.katana.provider.PlatformProvider"; packageName = "com.facebook.katana"; name = FacebookVersions::class.java.name }
        val packages = shadowOf(AppHost.app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.facebook.katana"; applicationInfo = ApplicationInfo().apply { packageName = "com.facebook.katana" }; providers = arrayOf(provider) })
        val platform = ComponentName("com.facebook.katana", "com.facebook.katana.ProxyActivity")
        packages.addActivityIfNotPresent(platform)
        packages.addIntentFilterForActivity(platform, IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Robolectric.buildContentProvider(FacebookVersions::class.java).create(provider)
    }

    class FacebookVersions : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("version")).apply { listOf(20130618, 20140204, 20140701, 20141028, 20160327, 20170417).forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /** Waits for the share dialog's hand-off to the Facebook app, then answers as the app does when the person posts or cancels. */
    private fun facebookAnswers(details: DiscoverDetailsActivity, gesture: String): Intent {
        val request = AppHost.waitFor("the Facebook app") { shadowOf(details).nextStartedActivityForResult?.intent?.takeIf { it.action == "com.facebook.platform.PLATFORM_ACTIVITY" } }
        val result = Intent()
            .putExtra(NativeProtocol.EXTRA_PROTOCOL_VERSION, request.getIntExtra(NativeProtocol.EXTRA_PROTOCOL_VERSION, 0))
            .putExtra(NativeProtocol.EXTRA_PROTOCOL_BRIDGE_ARGS, request.getBundleExtra(NativeProtocol.EXTRA_PROTOCOL_BRIDGE_ARGS))
            .putExtra(NativeProtocol.EXTRA_PROTOCOL_METHOD_RESULTS, bundleOf(NativeProtocol.RESULT_ARGS_DIALOG_COMPLETION_GESTURE_KEY to gesture))
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, result)
        return request
    }

    @Test
    fun `J13 share downloads the media, edits the text with previews, copies it, records the shared post and ticks the network`() {
        // a download left from an earlier day goes when the feed opens
        val old = File(AppHost.app.getExternalFilesDir(null), "Valsavel/1011/old.png").apply { parentFile!!.mkdirs(); writeText("x"); setLastModified(System.currentTimeMillis() - 2 * 3600_000) }
        installFacebookApp()
        val details = openDetails("101")
        assertFalse(old.exists())
        val facebook = details.findViewById<ShareButtonView>(R.id.facebook)
        assertFalse(facebook.isChecked)
        facebook.performClick()

        val edit = shown<PostDialogEditText>(details)
        // the image was downloaded under a progress bar that reached 100
        val share = fragments(details).filterIsInstance<SharePostHeadlessFragment>().single()
        assertEquals("100%", share.downloadProgress!!.contentView.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertTrue(File(AppHost.app.getExternalFilesDir(null), "Valsavel/1011/post-101.png").length() > 0)
        // the text, a preview of the image and the link's preview from its Open Graph tags
        assertTrue(texts(edit).toString(), texts(edit).containsAll(listOf("Share on Facebook",
            "Five habits of productive teams. Read more and share it with your network.", "Five habits of productive teams", "https://media.example/article/101")))
        assertEquals(1, edit.view<RecyclerView>(R.id.image_preview_list).adapter!!.itemCount)
        edit.view<EditText>(R.id.post_text).setText("Five habits, shared by Anna")
        edit.view<View>(R.id.button_positive).performClick()

        val clipboard = shown<PostDialogCopyToClipboard>(details)
        clipboard.view<CheckBox>(R.id.dont_show_again).isChecked = true
        clipboard.view<View>(R.id.button_positive).performClick()
        assertEquals("Five habits, shared by Anna", (AppHost.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertFalse(PreferenceManager(AppHost.app).shouldShowClipboardSheet())

        facebookAnswers(details, "post")
        assertTrue(texts(shown<ShareSuccessDialog>(details)).contains("Your post is shared on Facebook."))
        // recorded on the server, and the details screen ticks Facebook
        AppHost.waitFor("the tick") { facebook.isChecked.takeIf { it } }
        val post = AppHost.server.postsOf("1001").last()
        assertEquals(101, post.get("template_id").asInt)
        assertEquals("facebook", post.get("social_network").asString)
    }
}
