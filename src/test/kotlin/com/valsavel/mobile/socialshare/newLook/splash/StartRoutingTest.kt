/*
 * One Robolectric test that launches the app three times and checks where the splash sends it,
 * depending on the user stored in PreferenceManager. storeUser saves an id, an email, a token the
 * server issues for that email and a refresh value. Each launch is followed to the activity that
 * comes up.
 */
package com.valsavel.mobile.socialshare.newLook.splash

import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    private fun storeUser(id: String, email: String) =
        PreferenceManager(AppHost.app).saveActiveUser(id, email, AppHost.server.tokenFor(email), "refresh")

    @Test
    fun `J1 the splash routes to login, interests or discover`() {
        AppHost.launch()
        assertEquals(LoginActivity::class.java, AppHost.follow()::class.java)

        // The stored user decides the route: 1002 goes to interests and 1001 to discover.
        storeUser("1002", "ben.okafor@example.com")
        AppHost.launch()
        assertEquals(InterestsActivity::class.java, AppHost.follow()::class.java)

        storeUser("1001", "anna.berg@example.com")
        AppHost.launch()
        assertEquals(DiscoverActivity::class.java, AppHost.follow()::class.java)
    }
}
