/*
 * Walks onboarding's interest picker as user 1002, whom start-up sends to the interests screen.
 * Pressing the go button with nothing ticked must show a warning, start nothing and send nothing.
 * After two pills are ticked, the selection must reach the test server and the local profile
 * database, and Discover must open.
 */
package com.valsavel.mobile.socialshare.newLook.interests

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseInterestsTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    /**
     * Only pills bound on screen are children of the recycler, and children that aren't CheckBoxes
     * are skipped.
     */
    private fun pills(activity: Activity): List<CheckBox> {
        val list = activity.findViewById<RecyclerView>(R.id.interests_recycler)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? CheckBox }
    }

    /**
     * Reads selected ids straight from the database file, read-only, walking the cursor until
     * moveToNext returns false; no rows give an empty set.
     */
    private fun selectedInRoom(userId: String): Set<String> =
        SQLiteDatabase.openDatabase(AppHost.app.getDatabasePath("profile_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT id FROM InterestsEntity WHERE userId = ? AND selected = 1", arrayOf(userId)).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            }
        }

    @Test
    fun `J4 onboarding - at least one interest, then the chosen ones are saved and Discover opens`() {
        val ben = "ben.okafor@example.com"
        PreferenceManager(AppHost.app).saveActiveUser("1002", ben, AppHost.server.tokenFor(ben), "refresh")
        AppHost.launch()
        val screen = AppHost.follow()
        assertEquals(InterestsActivity::class.java, screen::class.java)
        // All seven interests must be bound before any click.
        AppHost.waitFor("the interest pills") { pills(screen).takeIf { it.size == 7 } }

        // Nothing ticked: the warning shows and nothing is sent
        screen.findViewById<android.view.View>(R.id.lets_go).performClick()
        AppHost.settle()
        AppHost.visibleTexts(screen).let { assertTrue(it.toString(), it.contains(screen.getString(R.string.select_at_least_one_interest))) }
        // No started activity means the screen stayed where it was.
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
        // The server holds an empty list for 1002; `!!` fails the test if there is no entry at
        // all.
        assertEquals(0, AppHost.server.selectedInterests["1002"]!!.size())

        // Ticks by label; Technology and Careers are expected to be ids 1 and 4, as the checks
        // below show.
        pills(screen).filter { it.text == "Technology" || it.text == "Careers" }.forEach { it.performClick() }
        screen.findViewById<android.view.View>(R.id.lets_go).performClick()
        assertEquals(DiscoverActivity::class.java, AppHost.follow()::class.java)
        // Server ids are compared as a list, so order matters as well as content.
        assertEquals(listOf("1", "4"), AppHost.server.selectedInterests["1002"]!!.map { it.asJsonObject["id"].asString })
        assertEquals(setOf("1", "4"), selectedInRoom("1002"))
    }
}
