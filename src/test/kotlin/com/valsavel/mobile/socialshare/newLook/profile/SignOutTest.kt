/*
 * Checks sign out from the profile. After a stored user reaches the profile from Discover, tapping
 * sign out must start the splash in a new, cleared task, finish the profile, and remove the stored
 * user id and access token. Following the splash then leads to login, because no user is stored
 * any more.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import android.content.Intent
import android.view.View
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    @Test
    fun `J24 sign out clears the stored user and returns to the splash, which routes to login`() {
        val prefs = PreferenceManager(AppHost.app)
        prefs.saveActiveUser("1001", "anna.berg@example.com", AppHost.server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        val discover = AppHost.follow()
        assertEquals(DiscoverActivity::class.java, discover::class.java)
        discover.findViewById<View>(R.id.toolbar_right).performClick()
        val profile = AppHost.follow()
        assertEquals(ProfileActivity::class.java, profile::class.java)

        profile.findViewById<View>(R.id.sign_out).performClick()
        // peekNextStartedActivity leaves the intent queued, so the follow calls below still see
        // it.
        val splash = shadowOf(AppHost.app).peekNextStartedActivity()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // Masking with both flags and comparing to both requires each one to be set; for example,
        // NEW_TASK alone fails.
        assertTrue(splash.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(profile.isFinishing)
        assertNull(prefs.getUserId())
        assertNull(prefs.getAccessToken())

        // The first follow starts the splash, and the second follows the splash's own routing.
        AppHost.follow()
        assertEquals(LoginActivity::class.java, AppHost.follow()::class.java)
    }
}
