/*
 * Exercises the profile area through the real screens. Each test stores a signed-in user, launches
 * the app, follows every activity started with AppHost.follow, and clicks views by id. The tests
 * cover the shared-post history and a new share appearing in it, the profile header and
 * leaderboard with pull to refresh, password rules and a password change followed by a fresh
 * login, and the About screen opened from both login and profile. Checks poll the screen until the
 * expected texts appear rather than asserting once.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.about.AboutActivity
import com.valsavel.mobile.socialshare.newLook.alreadyShared.AlreadyShardActivity
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordActivity
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.widgets.TextDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * AppHost.server is shared across tests, so it is reset before each one to keep users and
     * posts from earlier tests out.
     */
    @Before
    fun resetServer() = AppHost.server.reset()

    /** Starts the app with anna signed in and taps the avatar on the Discover toolbar. */
    private fun openProfile(): Activity {
        // A stored user together with a server-issued token makes the launch land on Discover, and
        // the class check fails early if it goes anywhere else.
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", AppHost.server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        val discover = AppHost.follow()
        assertEquals(DiscoverActivity::class.java, discover::class.java)
        discover.findViewById<View>(R.id.toolbar_right).performClick()
        // The result is checked to be the profile and then returned, so callers can chain open on
        // it.
        return AppHost.follow().also { assertEquals(ProfileActivity::class.java, it::class.java) }
    }

    /**
     * This clicks the view and returns whatever activity the click started, without checking its
     * type.
     */
    private fun Activity.open(button: Int): Activity {
        findViewById<View>(button).performClick()
        return AppHost.follow()
    }

    /**
     * The result is true only if every given text is visible at the same time; the order is not
     * checked.
     */
    private fun Activity.shows(vararg texts: String) = AppHost.visibleTexts(this).containsAll(texts.toList())

    @Test
    fun `J20 already shared lists the user's shared posts, newest first, and opens one, and a share made in the app shows its date`() {
        val shared = openProfile().open(R.id.already_shared)
        assertEquals(AlreadyShardActivity::class.java, shared::class.java)
        AppHost.waitFor("the shared posts") {
            shared.takeIf {
                // Share dates show as day/month/year, followed by the hour and AM or PM.
                it.shows("We are hiring engineers", "Shared on LinkedIn 25/02/2025 4 PM",
                    "Our new cloud dashboard is live", "Shared on Facebook 23/02/2025 2 PM")
            }
        }
        val texts = AppHost.visibleTexts(shared)
        // Newest first means the hiring post, shared later, must come before the dashboard post.
        assertTrue(texts.indexOf("We are hiring engineers") < texts.indexOf("Our new cloud dashboard is live"))
        val row = shared.findViewById<RecyclerView>(R.id.historyRecycler).getChildAt(0)
        // The first row's image view must hold a loaded drawable.
        assertTrue(row.findViewById<ImageView>(R.id.post_image).drawable != null)

        row.performClick()
        val details = AppHost.follow()
        assertEquals(DiscoverDetailsActivity::class.java, details::class.java)
        // Clicking the row opens the details for template 104, which is passed as the post_id
        // extra.
        assertEquals("104", details.intent.getStringExtra("post_id"))

        // shared to Facebook from there, it shows in the history with today's date
        AppHost.installFacebookApp()
        // Storage permissions are granted and the clipboard sheet is turned off, so the Facebook
        // share runs without prompts in between.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        PreferenceManager(AppHost.app).setShouldShowClipboardSheet(false)
        AppHost.waitFor("the share buttons") { details.findViewById<View>(R.id.facebook).takeIf { it.isShown } }.performClick()
        AppHost.shownDialog(details as FragmentActivity, PostDialogEditText::class.java).dialog!!.findViewById<View>(R.id.button_positive).performClick()
        AppHost.facebookAnswers(details, "post")
        // The server's latest post for user 1001 must be template 104 on facebook before the
        // history is reopened.
        AppHost.waitFor("the recorded share") { AppHost.server.postsOf("1001").lastOrNull()?.takeIf { it.get("template_id").asString == "104" && it.get("social_network").asString == "facebook" } }
        // A fresh history screen is started so that it loads the list again.
        val history = AppHost.start(Intent(details, AlreadyShardActivity::class.java))
        // Only the date part is matched, because the hour depends on when the test runs; the
        // pattern puts a zero-padded day first.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        AppHost.waitFor("the new share's date") { history.takeIf { AppHost.visibleTexts(it).any { text -> text.startsWith("Shared on Facebook $today ") } } }
    }

    @Test
    fun `J21 profile shows the user and the leaderboard, and pull to refresh reloads it`() {
        // Removing the image URL makes the header fall back to a drawn avatar, which is checked
        // below as a TextDrawable.
        AppHost.server.users.first { it["user_identity_id"].asString == "1001" }.remove("img_url")
        val profile = openProfile()
        AppHost.waitFor("the leaderboard") {
            profile.takeIf { it.shows("Anna Berg", "anna.berg@example.com", "3 shares left for 1. place.") }
        }
        assertTrue(profile.findViewById<ImageView>(R.id.header_user_avatar).drawable is TextDrawable)

        // Three more shares put anna (2 + 3) ahead of chloe (4): first place, nothing left to catch up.
        repeat(3) { AppHost.server.posts.add(AppHost.server.postsOf("1001")[0].deepCopy()) }
        val swipe = profile.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // The private mListener field is read by reflection and its onRefresh is called, which
        // does what a swipe would do without needing a gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val active = AppHost.waitFor("the refreshed leaderboard") {
            // The wait ends once the 3-shares text is gone; shares_left is then taken as the view
            // in the active user's row.
            profile.findViewById<View>(R.id.shares_left)?.takeIf { !profile.shows("3 shares left for 1. place.") }
        }
        // The position view next to it reads 1, and the shares-left view is hidden because nothing
        // remains to catch up.
        assertEquals("1", (active.parent as View).findViewById<android.widget.TextView>(R.id.position).text.toString())
        assertFalse(active.isShown)
    }

    @Test
    fun `J22 change password shows the requirements, marks a wrong old password and saves a new one`() {
        val screen = openProfile().open(R.id.change_password)
        assertEquals(ChangePasswordActivity::class.java, screen::class.java)
        val save = screen.findViewById<View>(R.id.save_changes)
        // Each password field is a compound view, and its EditText and TextInputLayout are found
        // inside it by shared ids.
        fun field(id: Int) = screen.findViewById<View>(id)
        fun type(id: Int, text: String) = field(id).findViewById<EditText>(R.id.editText).setText(text)
        fun error(id: Int) = field(id).findViewById<TextInputLayout>(R.id.inputLayout).error?.toString()
        assertFalse(save.isEnabled)

        type(R.id.password_current, "Password1!")
        type(R.id.password_new, "newpass")
        // newpass has lowercase letters only, so the special-character rule is the first one
        // reported.
        assertEquals("At least 1 special character", AppHost.waitFor("the requirements") { error(R.id.password_new) })
        field(R.id.password_new).findViewById<View>(R.id.correctnessIndicator).performClick()
        AppHost.settle()
        // The overview dialog's arguments map the text of each rule to whether that rule is met.
        val overview = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("PasswordOverviewDialog")!!
        val met = overview.requireArguments().let { args -> args.keySet().associateWith { args.getBoolean(it) } }
        assertEquals(mapOf("At least 1 special character" to false, "At least 1 digit" to false,
            "At least 1 uppercase letter" to false, "At least 1 lowercase letter" to true, "At least 8 characters" to false), met)

        type(R.id.password_new, "Password1!")
        // A new password equal to the current one is rejected even though it meets every rule.
        assertEquals("Password must not match old password", error(R.id.password_new))
        type(R.id.password_new, "Newpass1!")
        type(R.id.password_new_second, "Newpass2!")
        assertEquals("Passwords must match", error(R.id.password_new_second))
        assertFalse(save.isEnabled)
        type(R.id.password_new_second, "Newpass1!")
        assertTrue(save.isEnabled)
        // The accepted new password must never appear in any log message.
        assertTrue(ShadowLog.getLogs().none { "Newpass1!" in it.msg })

        type(R.id.password_current, "Wrong1!xx")
        save.performClick()
        // The server rejects the wrong current password, and the error shows on the
        // current-password field.
        assertEquals("Password is not correct", AppHost.waitFor("the wrong old password") { error(R.id.password_current) })

        type(R.id.password_current, "Password1!")
        save.performClick()
        // A successful save clears the errors, and the fields show their labels again.
        AppHost.waitFor("the cleared fields") { screen.takeIf { error(R.id.password_current) == null && screen.shows("Current password", "New password", "Repeat new password") } }

        // Clearing the stored preferences signs the user out, so the next launch goes to login,
        // where only the new password can succeed.
        PreferenceManager(AppHost.app).clear()
        val login = AppHost.launch().let { AppHost.follow() }
        assertEquals(LoginActivity::class.java, login::class.java)
        login.findViewById<TextInputLayout>(R.id.email).editText!!.setText("anna.berg@example.com")
        login.findViewById<TextInputLayout>(R.id.password).editText!!.setText("Newpass1!")
        login.findViewById<View>(R.id.login).performClick()
        assertEquals(DiscoverActivity::class.java, AppHost.follow()::class.java)
    }

    @Test
    fun `J23 about opens from login and from the profile, shows the version, and back returns`() {
        AppHost.launch()
        val login = AppHost.follow()
        assertEquals(LoginActivity::class.java, login::class.java)
        // Login uses about_layout, while the profile uses about.
        assertAboutAndBack(login, R.id.about_layout)
        assertAboutAndBack(openProfile(), R.id.about)
    }

    private fun assertAboutAndBack(from: Activity, button: Int) {
        val about = from.open(button)
        assertEquals(AboutActivity::class.java, about::class.java)
        assertTrue(about.shows("About", "1.8.5.0"))
        about.findViewById<View>(R.id.toolbar_left).performClick()
        // The toolbar's back button finishes About only; the screen that opened it stays.
        assertTrue(about.isFinishing)
        assertFalse(from.isFinishing)
    }
}
