/*
 * Drives the Discover feed through its screen as a person would: signing in, paging, pulling to
 * refresh, searching, using the filter sheet, swiping cards and opening details. AppHost's server
 * holds the seeded templates and each user's hidden set. Loads finish asynchronously, so each step
 * waits on the adapter's submitted list rather than reading it once. Swipes and taps are built
 * from MotionEvents sent to the RecyclerView, so they pass through its own touch handling. Tests
 * change the server's lists between steps and check that the feed, the server's hidden set and the
 * visible texts follow.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.feedFilter.FeedFilterSheet
import com.valsavel.mobile.socialshare.newLook.notifications.FcmService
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

    /**
     * Anna signs in and reaches Discover. Her interests are 1–5 and template 110 is hidden, so her feed
     * holds 26 of the 30 seeded templates: 25 on the first page, one on the next.
     */
    private fun openDiscover(): DiscoverActivity {
        // launch shows the splash, and follow returns the login screen that it starts.
        val login = AppHost.launch().let { AppHost.follow() }
        login.findViewById<TextInputLayout>(R.id.email).editText!!.setText("anna.berg@example.com")
        login.findViewById<TextInputLayout>(R.id.password).editText!!.setText("Password1!")
        login.findViewById<View>(R.id.login).performClick()
        // follow returns the activity started after sign-in, which must be Discover.
        return AppHost.follow() as DiscoverActivity
    }

    /**
     * The adapter's submitted list, or empty while nothing has been submitted.
     */
    private fun titles(activity: DiscoverActivity) = activity.discoverAdapter.currentList.orEmpty().map { it.title }

    /**
     * Returns the titles once check accepts them; takeIf gives null, so the wait goes on, while it
     * does not.
     */
    private fun waitForTitles(activity: DiscoverActivity, what: String, check: (List<String>) -> Boolean) =
        AppHost.waitFor(what) { titles(activity).takeIf(check) }

    /**
     * Null while the empty-state title is not shown, otherwise the single visible text of the
     * title and then of the body.
     */
    private fun emptyState(activity: DiscoverActivity): List<String>? =
        activity.findViewById<View>(R.id.emptyFeedTitle).takeIf { it.isShown }?.let {
            listOf(R.id.emptyFeedTitle, R.id.emptyFeedText).map { id -> AppHost.visibleTexts(activity.findViewById(id)).single() }
        }

    /** Pulls the list down with a finger, as a person refreshes the feed. */
    private fun pullToRefresh(activity: DiscoverActivity) = AppHost.pullToRefresh(activity.findViewById(R.id.swipe_refresh))

    /**
     * Focus, then text, then the IME search action: the search runs on that action, not on typing
     * alone.
     */
    private fun search(activity: DiscoverActivity, query: String) {
        val input = activity.findViewById<EditText>(R.id.search_text_input)
        input.requestFocus()
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Taps the filter button and waits for the sheet. */
    private fun openFilterSheet(activity: DiscoverActivity): View {
        // The wait ends only when the sheet's view is shown, so the caller can find its controls.
        activity.findViewById<View>(R.id.filter).performClick()
        return AppHost.waitFor("the filter sheet") {
            (activity.supportFragmentManager.findFragmentByTag("FeedFilterSheet") as FeedFilterSheet?)?.view?.takeIf { it.isShown }
        }
    }

    /** Chooses a feed on the filter sheet and waits for the sheet to close. */
    private fun chooseFeed(activity: DiscoverActivity, radioId: Int) {
        // Picking a radio button closes the sheet; the wait ends when its fragment is removed.
        openFilterSheet(activity).findViewById<RadioButton>(radioId).performClick()
        AppHost.waitFor("the sheet to close") { (activity.supportFragmentManager.findFragmentByTag("FeedFilterSheet") == null).takeIf { it } }
    }

    /**
     * The toolbar's first visible text is taken as its title.
     */
    private fun toolbarTitle(activity: DiscoverActivity) = AppHost.visibleTexts(activity.findViewById(R.id.toolbar)).first()

    /** Drags the card at [position] to the left from the right fifth of the card, where the swipe starts. */
    private fun swipeLeft(activity: DiscoverActivity, position: Int) {
        val recycler = activity.findViewById<RecyclerView>(R.id.discover_recycler)
        val card = AppHost.waitFor("the card") { recycler.findViewHolderForAdapterPosition(position)?.itemView }
        // Starts at 95% of the list's width, inside the right fifth where a swipe is taken up.
        val x = recycler.width * 0.95f
        val y = card.top + card.height / 2f
        val down = SystemClock.uptimeMillis()
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves of 9% of the width, 20 ms apart, carry the finger from 95% to 5%; the up event
        // lands there at 220 ms.
        for (i in 1..10) recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x - i * recycler.width * 0.09f, y, 0))
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x - recycler.width * 0.9f, y, 0))
    }

    /** Taps the title of the card at [position]. */
    private fun tapCard(activity: DiscoverActivity, position: Int) {
        val recycler = activity.findViewById<RecyclerView>(R.id.discover_recycler)
        val title = recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.title)
        // Window positions of the title and of the list are subtracted to give the title's centre
        // in the list's own coordinates.
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        val origin = IntArray(2).also { recycler.getLocationInWindow(it) }
        val x = at[0] - origin[0] + title.width / 2f
        val y = at[1] - origin[1] + title.height / 2f
        val down = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at one point make a tap.
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun `J6 discover shows the cards, pages on, refreshes on a pull and on a push, and shows the empty state`() {
        val server = AppHost.server
        val discover = openDiscover()
        // 26 titles means both pages have loaded: 25, then 1.
        val feed = waitForTitles(discover, "two pages of cards") { it.size == 26 }
        assertEquals("Graduate programme applications open", feed.last())
        assertTrue(AppHost.visibleTexts(discover).contains("Five habits of productive teams"))
        // Template 110 is hidden for the user, so its webinar is not in the feed.
        assertFalse(titles(discover).contains("Webinar: security basics for everyone"))

        // 101 is hidden on the server directly; the feed drops it only after the pull, leaving 25.
        server.hiddenTemplates["1001"]!!.add("101")
        pullToRefresh(discover)
        waitForTitles(discover, "the refreshed feed") { it.size == 25 }
        assertFalse(titles(discover).contains("Five habits of productive teams"))

        // The templates are copied before clearing, so the push step can restore them.
        val all = server.templates.toList()
        server.templates.clear()
        pullToRefresh(discover)
        assertEquals(listOf("No posts yet", "New posts will show up here."), AppHost.waitFor("the empty state") { emptyState(discover) })

        server.templates.addAll(all)
        val fcm = Robolectric.buildService(FcmService::class.java).create().get()
        // A new_post message given straight to the service must reload the feed with no pull.
        fcm.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "new_post") }))
        waitForTitles(discover, "the feed after the push") { it.size == 25 }
        assertEquals(null, emptyState(discover))
    }

    @Test
    fun `J7 a search narrows the feed to matching titles, and an unknown title shows the empty state`() {
        val discover = openDiscover()
        waitForTitles(discover, "the feed") { it.size == 26 }
        // The upper-case query still finds the lower-case title.
        search(discover, "CARBON")
        waitForTitles(discover, "the search result") { it == listOf("Our first carbon report") }
        search(discover, "no such post")
        AppHost.waitFor("the empty state") { emptyState(discover) }
        // When the empty state shows, the adapter list is empty too.
        assertTrue(titles(discover).isEmpty())
    }

    @Test
    fun `J8 the filter sheet's interest boxes narrow the feed, and the last checked box can't be unchecked`() {
        val discover = openDiscover()
        waitForTitles(discover, "the feed") { it.size == 26 }
        // The sheet's interest layout holds only CheckBoxes, one per interest, in this order.
        val boxes = openFilterSheet(discover).findViewById<View>(R.id.interestsLayout).let { layout ->
            (0 until (layout as ViewGroup).childCount).map { layout.getChildAt(it) as CheckBox }
        }
        assertEquals(listOf("Technology", "Leadership", "Sustainability", "Careers", "Product news"), boxes.map { it.text.toString() })
        assertTrue(boxes.all { it.isChecked && it.isEnabled })
        // Every box but Sustainability is unchecked; the one left checked must then be disabled.
        boxes.filter { it.text != "Sustainability" }.forEach { it.performClick() }
        val last = boxes.single { it.isChecked }
        assertEquals("Sustainability", last.text.toString())
        assertFalse(last.isEnabled)
        // The feed then holds only the Sustainability templates.
        waitForTitles(discover, "the feed of one interest") {
            it == listOf("How we cut office energy use by a third", "Planting a thousand trees together", "Recycled packaging for every order",
                "Our first carbon report", "Cycling to work challenge", "Customer story: a greener warehouse")
        }
    }

    @Test
    fun `J9 the filter sheet switches between Discover, Hidden posts and Already shared`() {
        val discover = openDiscover()
        waitForTitles(discover, "the feed") { it.size == 26 }
        // The search bar is hidden on Hidden posts and shown again on Discover.
        val search = discover.findViewById<View>(R.id.search_layout)

        chooseFeed(discover, R.id.filterHiddenPosts)
        assertEquals("Hidden posts", toolbarTitle(discover))
        assertFalse(search.isShown)
        waitForTitles(discover, "the hidden posts") { it == listOf("Webinar: security basics for everyone") }

        chooseFeed(discover, R.id.filterAlreadyShared)
        assertEquals("Already shared", toolbarTitle(discover))
        waitForTitles(discover, "the shared posts") { it == listOf("We are hiring engineers", "Our new cloud dashboard is live") }
        // A swipe on Already shared leaves the server's hidden set as it was, holding only 110.
        swipeLeft(discover, 0)
        AppHost.settle(1000)
        assertEquals(setOf("110"), AppHost.server.hiddenTemplates["1001"])

        chooseFeed(discover, R.id.filterDiscover)
        assertEquals("Discover", toolbarTitle(discover))
        assertTrue(search.isShown)
        waitForTitles(discover, "the feed") { it.size == 26 }

        // a feed chosen just before the person leaves the app: no crash (an exception that no thread
        // catches ends the app), and the sheet closes when she returns
        val screen = Robolectric.buildActivity(DiscoverActivity::class.java).setup()
        // crashesDuring collects the exceptions no thread catches in the block; the list must be
        // empty.
        assertEquals(emptyList<Throwable>(), AppHost.crashesDuring {
            openFilterSheet(screen.get()).findViewById<RadioButton>(R.id.filterHiddenPosts).performClick()
            screen.pause().stop().saveInstanceState(Bundle())
            // The 600 ms settle lets queued work run while the screen is stopped.
            AppHost.settle(600)
            screen.restart().resume()
            AppHost.waitFor("the sheet to close") { (screen.get().supportFragmentManager.findFragmentByTag("FeedFilterSheet") == null).takeIf { it } }
        })
        // The choice made before leaving still applies once the screen is back.
        assertEquals("Hidden posts", toolbarTitle(screen.get()))
    }

    @Test
    fun `J10 a swipe hides a post and shows it again, and so does the details screen's button`() {
        val server = AppHost.server
        val discover = openDiscover()
        waitForTitles(discover, "the feed") { it.size == 26 }
        // 101's title leads the feed, so it is the card swiped next.
        assertEquals("Five habits of productive teams", titles(discover)[0])
        swipeLeft(discover, 0)
        waitForTitles(discover, "the feed without the post") { it.size == 25 && "Five habits of productive teams" !in it }
        // The swipe hid 101 on the server beside the already hidden 110.
        assertEquals(setOf("101", "110"), server.hiddenTemplates["1001"])

        chooseFeed(discover, R.id.filterHiddenPosts)
        waitForTitles(discover, "the hidden posts") { it == listOf("Five habits of productive teams", "Webinar: security basics for everyone") }
        // On Hidden posts the swipe action reads Show this post.
        assertTrue(AppHost.visibleTexts(discover).contains("Show this post"))
        // A swipe there shows the post again, taking 101 out of the server's hidden set.
        swipeLeft(discover, 0)
        waitForTitles(discover, "the hidden posts after showing one") { it == listOf("Webinar: security basics for everyone") }
        assertEquals(setOf("110"), server.hiddenTemplates["1001"])

        tapCard(discover, 0)
        // The tapped card is the one hidden post left, 110, so its details button reads Show this
        // post.
        val details = AppHost.follow() as DiscoverDetailsActivity
        val button = details.findViewById<MaterialButton>(R.id.btn_show_hide_post)
        assertEquals("Show this post", button.text.toString())
        button.performClick()
        assertEquals("Hide this post", button.text.toString())
        // The label changes at once; the server change comes later, so it is awaited.
        AppHost.waitFor("the post shown again") { server.hiddenTemplates["1001"]!!.isEmpty().takeIf { it } }
        AppHost.settle(1000) // the feed's own reload after the button ends before the person pulls

        pullToRefresh(discover)
        // The hidden list is now empty, and its empty state uses the filter wording, not the
        // feed's.
        assertEquals(listOf("No posts found", "Try another filter."), AppHost.waitFor("the empty hidden posts") { emptyState(discover) })

        // Back on Discover, the post that was opened on the details screen has lost its "new" badge.
        chooseFeed(discover, R.id.filterDiscover)
        // With nothing hidden, the feed holds 27 items, one more than at the start, since 110 is
        // back.
        val items = AppHost.waitFor("the feed with the post") { discover.discoverAdapter.currentList?.takeIf { it.size == 27 } }
        // Only the post opened on the details screen reports isNewPost false.
        assertEquals(listOf("Webinar: security basics for everyone"), items.filter { !it.isNewPost }.map { it.title })
    }
}
