/*
 * Launches the app against AppHost's server and checks where analytics go: screen events posted to
 * the backend, and product events handed to the Mixpanel and Intercom SDKs. The server is reset
 * before the test, so its event list starts empty. The first launch, with no stored user, reaches
 * login and must post nothing. The second, after an active user is saved, must post the splash and
 * Discover events. mixpanelQueue reads Mixpanel's local SQLite queue, where the product events are
 * checked.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager

import android.database.sqlite.SQLiteDatabase
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    @Test
    fun `J28 screen events reach the backend once a user is stored, product events reach the Mixpanel and Intercom SDKs`() {
        val server = AppHost.server
        AppHost.launch()
        assertEquals(LoginActivity::class.java, AppHost.follow()::class.java)
        AppHost.settle()
        // No user is stored yet, so no screen event may reach the server.
        assertEquals(emptyList<Any>(), server.events)

        // An active user with a server-issued token makes the next launch route past login.
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        AppHost.follow()
        // Waits for the Discover event, so both events are in the list when it is checked.
        val events = AppHost.waitFor("the Discover screen event") { server.events.takeIf { e -> e.any { it.get("name").asString == "DISCOVER" } } }
        assertEquals(listOf("SPLASH", "DISCOVER"), events.map { it.get("name").asString })
        events.forEach {
            assertEquals("1001", it.get("user_id").asString)
            assertEquals("android", it.get("platform").asString)
            // parse throws unless the date is an ISO date-time with an offset, which fails the
            // test.
            ZonedDateTime.parse(it.get("date").asString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }

        // Mixpanel keeps what it is given in its queue (it sends nothing to a loopback address: README)
        val launched = AppHost.waitFor("App Launched in Mixpanel's queue") { mixpanelQueue().find { it.getString("event") == "App Launched" } }
            .getJSONObject("properties")
        assertEquals("YOUR_ANALYTICS_KEY", launched.getString("token"))
        // distinct_id is the user id 1001 with a u- prefix.
        assertEquals("u-1001", launched.getString("distinct_id"))
        assertEquals("501", launched.getString("customer_id"))
        assertEquals("socialshare", launched.getString("module"))
        // Intercom refuses the placeholder key and answers each call (in-app visibility, register, launched) with a warning
        val intercom = ShadowLog.getLogsForTag("Intercom").map { it.msg }
        // One warning per call: in-app visibility, register and launched make exactly 3.
        assertEquals(3, intercom.count { it.startsWith("Intercom has been initialized incorrectly") })
    }

    /**
     * Empty until the SDK has created its database file; each row's data column holds one event as
     * JSON, read in table order.
     */
    private fun mixpanelQueue(): List<JSONObject> {
        val file = AppHost.app.getDatabasePath("mixpanel")
        if (!file.exists()) return emptyList()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data FROM events", null).use { c ->
                return generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList()
            }
        }
    }
}
