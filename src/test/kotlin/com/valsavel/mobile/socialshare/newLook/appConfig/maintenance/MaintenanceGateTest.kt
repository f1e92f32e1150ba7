/*
 * Checks the maintenance sheet that AppHost's server switches on. It must show over the splash and
 * then over the login screen, and stay up on Back. It must remain a single fragment while
 * refreshes still find maintenance, and go once a refresh finds it over. sheet looks the dialog
 * fragment up by its tag, and waitForSheet polls until its dialog is showing.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.maintenance

import android.app.Activity
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaintenanceGateTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    /**
     * Null while no fragment carries the tag; the cast assumes the activity is a FragmentActivity.
     */
    private fun sheet(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("FSSMaintenanceDialog") as DialogFragment?

    private fun waitForSheet(activity: Activity) =
        AppHost.waitFor("the maintenance sheet") { sheet(activity)?.dialog?.takeIf { it.isShowing } }

    @Test
    fun `J26 maintenance covers every screen until Refresh finds it over`() {
        AppHost.server.setMaintenance(true, "2025-06-01 22:00 UTC", "2025-06-02 02:00 UTC")
        waitForSheet(AppHost.launch())
        val login = AppHost.follow()
        assertEquals(LoginActivity::class.java, login::class.java)
        // The login screen gets its own sheet, separate from the one over the splash.
        val gate = waitForSheet(login)
        assertEquals(listOf("The app is under maintenance. Please try again later.", "Refresh"),
            AppHost.visibleTexts(gate.window!!.decorView))
        // Back arrives as a down then an up key event on the dialog, as a key press does.
        gate.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        gate.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppHost.settle()
        assertTrue(gate.isShowing)

        // Still on, now with no schedule: each answer is a new status, and the sheet stays one.
        AppHost.server.setMaintenance(true, null, null)
        // Refresh with maintenance still on and no schedule; the count below checks that the new
        // status updates the one sheet rather than adding another.
        gate.findViewById<android.view.View>(R.id.button_refresh).performClick()
        AppHost.settle(1000)
        assertTrue("still under maintenance", gate.isShowing)
        assertEquals(1, (login as FragmentActivity).supportFragmentManager.fragments.count { it.tag == "FSSMaintenanceDialog" })

        AppHost.server.setMaintenance(false, null, null)
        gate.findViewById<android.view.View>(R.id.button_refresh).performClick()
        // Both the fragment and its dialog must be gone; the lambda gives null, so the wait goes
        // on, until then.
        AppHost.waitFor("the sheet to go") { true.takeIf { sheet(login) == null && !gate.isShowing } }
    }
}
