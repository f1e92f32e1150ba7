/*
 * Drives the update prompts through the screens. Version settings put on the server decide whether
 * a required-update sheet, an optional-update sheet or a version news sheet appears over login or
 * Discover. signedIn stores an active user so the next open lands on Discover instead of login.
 * open relaunches the app and asserts where the splash routed. Sheets are found by fragment tag
 * and awaited until their dialog shows, and texts reads a dialog window's visible texts in order.
 * The server is reset before each test, so the version settings start from the seed.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.update

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpdatePromptTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    /**
     * Writes the active user straight into preferences with a token from the server, so the next
     * launch skips login.
     */
    private fun signedIn() = PreferenceManager(AppHost.app)
        .saveActiveUser("1001", "anna.berg@example.com", AppHost.server.tokenFor("anna.berg@example.com"), "refresh")

    /** Starts the app and returns the screen that the splash routes to. */
    private fun open(screen: Class<out Activity>): Activity {
        AppHost.launch()
        return AppHost.follow().also { assertEquals(screen, it::class.java) }
    }

    /**
     * Null when no fragment has the tag yet or after it was dismissed.
     */
    private fun sheet(activity: Activity, tag: String?) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun waitForSheet(activity: Activity, tag: String?) =
        AppHost.waitFor(tag ?: "sheet") { sheet(activity, tag)?.dialog?.takeIf { it.isShowing } }

    /**
     * The order of the texts is the order the sheet shows them: title, message, then buttons.
     */
    private fun texts(dialog: android.app.Dialog) = AppHost.visibleTexts(dialog.window!!.decorView)

    @Test
    fun `J25 a required update blocks login and discover, Update opens the Play Store and Back closes the app`() {
        // The server names 1.9.0 with a minimum above this app's version, so the update is
        // required.
        AppHost.server.setVersion("1.9.0", 1090000, 1080600, null)

        val login = open(LoginActivity::class.java)
        val required = waitForSheet(login, "AppUpdateInfoDialog")
        assertEquals(listOf("A new version is available", "Version 1.9.0 is required to keep using the app. Please update.", "Update"),
            texts(required))
        // Update starts a view intent aimed at the Play Store package with the app's store page.
        required.findViewById<android.view.View>(R.id.button_single).performClick()
        val store = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.sylaria.android", store.dataString)

        // With a user stored, the next launch lands on Discover, where the required sheet shows
        // again.
        signedIn()
        val discover = open(DiscoverActivity::class.java)
        val again = waitForSheet(discover, "AppUpdateInfoDialog")
        // Back on a required sheet finishes the activity rather than only closing the sheet.
        again.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        again.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(discover.isFinishing)
    }

    @Test
    fun `J25 the version news shows once, an optional update at most once a day`() {
        // The seeded config describes this version (1.8.5): the first check stores the news, the feed shows it once.
        open(LoginActivity::class.java)
        // The wait gives the version check on login time to store the news before the user is
        // signed in.
        AppHost.settle(2000)
        signedIn()
        val news = waitForSheet(open(DiscoverActivity::class.java), "AppUpdateNewsDialog")
        assertEquals(listOf("What's new", "Faster feed and new share options.", "Close"), texts(news))
        // Closing the news marks it seen: the next Discover launch must show no news sheet.
        news.findViewById<android.view.View>(R.id.button_close).performClick()
        AppHost.settle()
        assertFalse(news.isShowing)
        val next = open(DiscoverActivity::class.java)
        AppHost.settle(2000)
        assertNull(sheet(next, "AppUpdateNewsDialog"))

        // The minimum is now below this app's version, so 1.9.0 is only optional and carries its
        // own news text.
        AppHost.server.setVersion("1.9.0", 1090000, 1000000, "Dark mode.")
        val feed = open(DiscoverActivity::class.java)
        val optional = waitForSheet(feed, "AppUpdateInfoDialog")
        assertEquals(listOf("A new version is available", "Version 1.9.0 is available. Update now?", "Cancel", "Update"),
            texts(optional))
        // Cancel closes the sheet and leaves Discover open; reopening the same day shows no update
        // sheet.
        optional.findViewById<android.view.View>(R.id.button_tuple_left).performClick()
        AppHost.settle()
        assertFalse(optional.isShowing)
        assertFalse(feed.isFinishing)
        val later = open(DiscoverActivity::class.java)
        AppHost.settle(2000)
        assertNull(sheet(later, "AppUpdateInfoDialog"))
    }
}
