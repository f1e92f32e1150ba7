/*
 * Checks how FcShareImpl reports through its listener: errors before initFcShare, errors for
 * networks missing from the configuration, and the native share path that starts Android's share
 * sheet. A recorder turns each callback into a string, so a single list shows both which callbacks
 * fired and in what order.
 */
package com.sylaria.mobile.fcshare

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.ShareSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FcShareImplTest {

    private class Recorder : FcShareListener {
        val events = mutableListOf<String>()
        override fun onLoading() { events += "loading" }
        override fun onError(shareError: ShareError) { events += "error: ${shareError.errorMessage}" }
        override fun onSuccess(shareSuccess: ShareSuccess) { events += "success" }
        override fun onMediaUploadStarted() { events += "upload started" }
        override fun onMediaUploadCompleted() { events += "upload completed" }
        override fun onCancel() { events += "cancel" }
    }

    /**
     * Neither LinkedIn nor Twitter is configured, so shares to either network fail straight away.
     */
    private val config = ShareConfig(null, null)

    @Test
    fun `share reports through the listener before init and when a network has no configuration`() {
        val listener = Recorder()
        val fcShare = FcShareImpl()
        // Called before initFcShare, this reports an error through the listener instead of
        // throwing.
        fcShare.share(SharePayload.Native(Post.Text("hi")), listener)

        fcShare.initFcShare(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), config)
        fcShare.share(SharePayload.LinkedIn(Post.Text("hi")), listener)
        fcShare.share(SharePayload.Twitter(Post.Text("hi")), listener)

        // Each failing share gives one error with no loading callback before it, and the
        // configuration messages embed the config's toString.
        assertEquals(
            listOf(
                "error: FcShare not initialised",
                "error: LinkedIn configuration missing $config",
                "error: Twitter configuration missing $config",
            ),
            listener.events
        )
    }

    @Test
    fun `J19 a native text share opens the share sheet and reports success`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = Recorder()
        FcShareImpl().apply { initFcShare(activity, config) }
            .share(SharePayload.Native(Post.Link("Read", "https://e.example/a", null, null)), listener)
        // Runs the work that the share posted to the main thread before the checks read its
        // result.
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The link post becomes its text, a space and the URL in EXTRA_TEXT.
        assertEquals("Read https://e.example/a", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("success"), listener.events)
        // No fragment tagged NativeShareFragment stays behind once success is reported.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("NativeShareFragment"))
    }
}
