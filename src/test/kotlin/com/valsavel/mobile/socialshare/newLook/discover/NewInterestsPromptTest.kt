/*
 * Runs the app under Robolectric as user 1001 and checks that the Discover feed offers a dialog
 * naming the interests the device hasn't seen yet, and that Activate sends the full selection to
 * the test server, stores it in the local profile database and records when the prompt was shown.
 * The session must be saved before launch so that start-up reaches the feed.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewInterestsPromptTest {

    /**
     * Resets the shared test server so that state changed by an earlier test doesn't carry into
     * this one.
     */
    @Before
    fun resetServer() = AppHost.server.reset()

    /**
     * Reads selected interest ids from the SQLite file behind the profile database, opened
     * read-only, so the check doesn't go through the app's own DAO. The cursor is walked with
     * generateSequence until moveToNext returns false, and no rows give an empty set.
     */
    private fun selectedInRoom(userId: String): Set<String> =
        SQLiteDatabase.openDatabase(AppHost.app.getDatabasePath("profile_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT id FROM InterestsEntity WHERE userId = ? AND selected = 1", arrayOf(userId)).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            }
        }

    @Test
    fun `J5 the feed offers the interests not seen yet, and Activate adds them to the selection`() {
        // Anna chose five of the seven interests; this device has seen none of them yet.
        val anna = "anna.berg@example.com"
        // The active session has to be stored before launch, or start-up would not land on the
        // feed.
        PreferenceManager(AppHost.app).saveActiveUser("1001", anna, AppHost.server.tokenFor(anna), "refresh")
        AppHost.launch()
        val feed = AppHost.follow() as FragmentActivity
        assertEquals(DiscoverActivity::class.java, feed::class.java)

        // The dialog is looked up with its class's simple name as the fragment tag, and the block
        // yields null until the dialog has been added.
        val prompt = AppHost.waitFor("the new-interests prompt") {
            feed.supportFragmentManager.findFragmentByTag(NewInterestsDialog::class.simpleName) as NewInterestsDialog?
        }
        val text = prompt.requireView().findViewById<TextView>(R.id.interests_description).text.toString()
        // The text must name both remaining interests and their count: seven in all minus the five
        // already chosen gives 2.
        assertTrue(text, text.contains("Events") && text.contains("Company culture") && text.contains("2 new interests"))

        // Taken before the click, so the stored shown-time can be checked as no earlier than the
        // action.
        val before = System.currentTimeMillis()
        prompt.requireView().findViewById<android.view.View>(R.id.button_activate).performClick()
        val ids = AppHost.waitFor("the selection on the server") {
            // The server's list only grows past the five original ids once Activate's request
            // arrives; `!!` fails the test if user 1001 has no entry.
            AppHost.server.selectedInterests["1001"]!!.map { it.asJsonObject["id"].asString }.takeIf { it.size > 5 }
        }
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "7"), ids)
        AppHost.waitFor("the selection in Room") { selectedInRoom("1001").takeIf { it.size == 7 } }
        // A default of 0 makes the check below fail if the time was never written.
        val shown = AppHost.app.getSharedPreferences("settings", Context.MODE_PRIVATE).getLong("new_interests_last_shown_time", 0)
        assertTrue(shown >= before)
    }
}
