package com.valsavel.mobile.socialshare.newLook.discover

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.messaging.RemoteMessage
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.notifications.FcmService
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    /** Anna (seeded with template 110 hidden) opens the app and reaches Discover. */
    private fun openDiscover(): DiscoverActivity {
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", AppHost.server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        return AppHost.follow() as DiscoverActivity
    }

    private fun titles(activity: DiscoverActivity) = activity.discoverAdapter.currentList.orEmpty().map { it.title }

    /**
     * Pulls the list down with a finger, as a person refreshes the feed. The widget calls its listener
     * when its spinner animation ends, which needs frames that the host does not draw: the test does that part.
     */
    private fun pullToRefresh(activity: DiscoverActivity) {
        val view = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val x = view.width / 2f
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, 10f + i * 40, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, 410f, 0))
        assertTrue(view.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun `J6 discover shows the cards, pages on, refreshes on a pull and on a push, and shows the empty state`() {
        val server = AppHost.server
        val discover = openDiscover()
        // 29 visible templates: page one holds 25, the next page the other 4.
        AppHost.waitFor("two pages of cards") { titles(discover).takeIf { it.size == 29 } }
        assertTrue(AppHost.visibleTexts(discover).contains("Five habits of productive teams"))
        assertFalse(titles(discover).contains("Webinar: security basics for everyone"))

        server.hiddenTemplates["1001"]!!.add("101")
        pullToRefresh(discover)
        AppHost.waitFor("the refreshed feed") { titles(discover).takeIf { it.size == 28 } }
        assertFalse(titles(discover).contains("Five habits of productive teams"))

        val all = server.templates.toList()
        server.templates.clear()
        pullToRefresh(discover)
        AppHost.waitFor("the empty state") { discover.findViewById<View>(R.id.emptyFeedTitle).takeIf { it.isShown } }
        val texts = AppHost.visibleTexts(discover)
        assertTrue(texts.toString(), texts.containsAll(listOf("No posts yet", "New posts will show up here.")))

        server.templates.addAll(all)
        val fcm = Robolectric.buildService(FcmService::class.java).create().get()
        fcm.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "new_post") }))
        AppHost.waitFor("the feed after the push") { titles(discover).takeIf { it.size == 28 } }
        assertFalse(discover.findViewById<View>(R.id.emptyFeedTitle).isShown)
    }
}
