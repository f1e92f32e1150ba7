/*
 * Robolectric journey tests for the Discover feed and the post details screen. One test covers a
 * post's details, share buttons, related posts, opening a related post and pull-to-refresh; the
 * other covers image pagers and video playback inline and full screen. Each test signs in user
 * 1001, launches the app and waits for the cards through openDiscover. It then reaches cards by
 * template id with card, which scrolls the feed so that the card's view exists. Template JSON on
 * the test server is edited before or during a run to set end dates and titles that the screens
 * must show.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.jarvanmo.exoplayerview.ui.ExoVideoView
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.fullScreenPreview.FullScreenPreviewDialog
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DiscoverDetailsTest {

    /**
     * Resets the shared test server so that edits to its templates in one test don't reach the
     * next.
     */
    @Before
    fun resetServer() = AppHost.server.reset()

    /** Anna opens the app and reaches Discover with its cards. */
    private fun openDiscover(): DiscoverActivity {
        // Saving the session first makes launch open Discover instead of sign-in.
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", AppHost.server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        val discover = AppHost.follow() as DiscoverActivity
        // The block yields null until the adapter lists more than 20 cards, so later lookups don't
        // run against an empty list.
        AppHost.waitFor("the cards") { discover.discoverAdapter.currentList?.takeIf { it.size > 20 } }
        return discover
    }

    /** The card of the template [id] in the feed, scrolled into view. */
    private fun card(discover: DiscoverActivity, id: String): View {
        // An id missing from the list gives -1, and the wait below then never finds a holder.
        val position = discover.discoverAdapter.currentList!!.indexOfFirst { it.id == id }
        val recycler = discover.findViewById<RecyclerView>(R.id.discover_recycler)
        // The recycler only binds holders for positions on screen, so
        // findViewHolderForAdapterPosition stays null until scrolling and layout put the card in
        // place.
        recycler.scrollToPosition(position)
        return AppHost.waitFor("the card of $id") { recycler.findViewHolderForAdapterPosition(position)?.itemView }
    }

    private fun related(details: DiscoverDetailsActivity) = details.findViewById<RecyclerView>(R.id.related_recycler)

    /**
     * Titles come from the adapter rather than from views, so related posts that are off screen
     * are counted too.
     */
    private fun relatedTitles(details: DiscoverDetailsActivity): List<String> = (related(details).adapter as RelatedPostAdapter).let { adapter ->
        (0 until adapter.itemCount).map { adapter.getItem(it)!!.title }
    }

    /**
     * Keeps only the given ids whose views are shown, counting parents' visibility too, so the
     * size of the result is the number of visible buttons.
     */
    private fun shown(details: DiscoverDetailsActivity, vararg ids: Int) = ids.filter { details.findViewById<View>(it).isShown }

    @Test
    fun `J11 details show the post, its networks and related posts, open a related post and reload on a pull`() {
        val server = AppHost.server
        // An end date ten days and an hour ahead must read as expiring within 10 days; the extra
        // hour keeps ten whole days left while the test runs.
        server.templates.first { it["id"].asString == "101" }.addProperty("end_date", LocalDateTime.now().plusDays(10).plusHours(1).toString())
        // Post 104 gets an end date already in the past, so its details must not show an expiry
        // line.
        server.templates.first { it["id"].asString == "104" }.addProperty("end_date", "2024-01-31T00:00:00+01:00")
        val discover = openDiscover()
        card(discover, "101").findViewById<View>(R.id.test_rv_1).performClick()
        val details = AppHost.follow() as DiscoverDetailsActivity
        // The clicked card's id reaches the details as the post_id extra.
        assertEquals("101", details.intent.getStringExtra("post_id"))

        // 101 has Leadership and Careers: the related posts share one of them, and the post itself is not among them.
        AppHost.waitFor("the related posts") { relatedTitles(details).takeIf { it.isNotEmpty() } }
        // Five related titles in adapter order, each sharing Leadership or Careers, with 101's own
        // title absent.
        assertEquals(listOf("We are hiring engineers", "A day in the life of a support hero", "Three questions every leader should ask",
            "Mentoring programme opens for sign-up", "Why we moved to a four-day sprint"), relatedTitles(details))
        val texts = AppHost.visibleTexts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("Five habits of productive teams", "Expires within 10 days", "Leadership", "Careers",
            "Five habits of productive teams. Read more and share it with your network.", "Related posts")))
        // Six share networks: 101's details show all of them, and none is ticked at first.
        val networks = intArrayOf(R.id.facebook, R.id.facebook_pages, R.id.instagram, R.id.linkedin, R.id.twitter, R.id.nativeShare)
        AppHost.waitFor("the share buttons") { shown(details, *networks).takeIf { it.size == 6 } }
        assertTrue(networks.none { details.findViewById<ShareButtonView>(it).isChecked })

        // A related post opens its own details, without a related list; 104 ended in the past and has no Instagram post.
        related(details).getChildAt(0).findViewById<View>(R.id.test_rv_1).performClick()
        val relatedDetails = AppHost.follow() as DiscoverDetailsActivity
        // Details opened from the related list carry is_related = true, and the related list is
        // expected to be hidden there.
        assertTrue(relatedDetails.intent.getBooleanExtra("is_related", false))
        AppHost.waitFor("the related post") { relatedDetails.findViewById<TextView>(R.id.title).takeIf { it.isShown && it.text.toString() == "We are hiring engineers" } }
        // Only five buttons, because 104 has no Instagram post.
        AppHost.waitFor("its share buttons") { shown(relatedDetails, *networks).takeIf { it.size == 5 } }
        assertFalse(relatedDetails.findViewById<View>(R.id.instagram).isShown)
        assertFalse(relatedDetails.findViewById<View>(R.id.expires_date).isShown)
        assertFalse(related(relatedDetails).isShown)

        // A pull reloads the post from the server.
        server.templates.first { it["id"].asString == "104" }.addProperty("title", "We are hiring engineers and designers")
        // The new title only appears after the pull, which shows the post is fetched again; the
        // related list stays hidden after the reload.
        AppHost.pullToRefresh(relatedDetails.findViewById(R.id.swipe_refresh))
        AppHost.waitFor("the reloaded post") { relatedDetails.findViewById<TextView>(R.id.title).takeIf { it.text.toString() == "We are hiring engineers and designers" } }
        assertFalse(related(relatedDetails).isShown)
    }

    @Test
    fun `J12 images and videos show inline and full screen`() {
        val discover = openDiscover()
        // 116 has three images: its card pages through them and keeps the page when the card comes back.
        val pager = card(discover, "116").findViewById<ViewPager2>(R.id.multi_image_preview)
        // Template 116 has three images, so its card's pager holds three pages.
        assertEquals(3, pager.adapter!!.itemCount)
        // One click on next moves the pager from page 0 to page 1.
        card(discover, "116").findViewById<View>(R.id.icon_next_image).performClick()
        AppHost.settle()
        assertEquals(1, pager.currentItem)
        // Scrolling to 126 and then to 101 takes 116 off screen so its holder can be reused; when
        // it comes back, the pager must still be on page 1.
        card(discover, "126")
        AppHost.settle()
        card(discover, "101")
        AppHost.settle()
        assertEquals(1, card(discover, "116").findViewById<ViewPager2>(R.id.multi_image_preview).currentItem)

        // The details of 116 show the images in a pager; preview opens the current one full screen.
        val shownImage = card(discover, "116").findViewById<ViewPager2>(R.id.multi_image_preview).let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem)!!.itemView }
        shownImage.performClick()
        val details = AppHost.follow() as DiscoverDetailsActivity
        val preview = details.findViewById<ViewPager2>(R.id.multi_image_preview)
        // The details screen's own pager must hold the same three images.
        AppHost.waitFor("the images") { preview.adapter!!.itemCount.takeIf { it == 3 } }
        details.findViewById<View>(R.id.icon_next_image).performClick()
        AppHost.settle()
        // After one next, preview opens the second image, so the dialog's IMAGE_URL argument must
        // name image 2.
        details.findViewById<View>(R.id.btn_preview).performClick()
        AppHost.settle()
        val imageDialog = details.supportFragmentManager.findFragmentByTag(FullScreenPreviewDialog.TAG) as FullScreenPreviewDialog
        assertEquals("https://media.example/images/post-116-2.png", imageDialog.requireArguments().getString(FullScreenPreviewDialog.IMAGE_URL))
        assertTrue(imageDialog.requireView().findViewById<View>(R.id.preview_image).isShown)
        imageDialog.requireView().findViewById<View>(R.id.close).performClick()
        AppHost.settle()
        // Close must remove the dialog fragment, not only hide it.
        assertNull(details.supportFragmentManager.findFragmentByTag(FullScreenPreviewDialog.TAG))

        // The details of 102 show the video with play; preview plays it full screen and closes.
        card(discover, "102").findViewById<View>(R.id.card_view_layout).performClick()
        val videoDetails = AppHost.follow() as DiscoverDetailsActivity
        val videoPreview = videoDetails.findViewById<ViewPager2>(R.id.multi_image_preview)
        // A video post has a single page in the pager.
        AppHost.waitFor("the video") { videoPreview.adapter!!.itemCount.takeIf { it == 1 } }
        AppHost.settle()
        val inline = videoDetails.findViewById<ValsavelVideoView>(R.id.post_video)
        assertTrue(videoDetails.findViewById<View>(R.id.btn_play).isShown)
        videoDetails.findViewById<View>(R.id.btn_play).performClick()
        // Playing means the player is in the ready state with playWhenReady set, not only that
        // play was pressed.
        AppHost.waitFor("the video playing in the details") { inline.player.takeIf { it.playbackState == Player.STATE_READY && it.playWhenReady } }
        videoDetails.findViewById<View>(R.id.btn_preview).performClick()
        AppHost.settle()
        val videoDialog = videoDetails.supportFragmentManager.findFragmentByTag(FullScreenPreviewDialog.TAG) as FullScreenPreviewDialog
        val fullScreen = videoDialog.requireView().findViewById<ExoVideoView>(R.id.preview_video)
        assertTrue(fullScreen.isShown)
        // The full-screen player must have loaded the post's video URL as its current media item.
        assertEquals("https://media.example/videos/post-102.mp4", fullScreen.player.currentMediaItem!!.playbackProperties!!.uri.toString())
        AppHost.waitFor("the video playing full screen") { fullScreen.player.takeIf { it.playbackState == Player.STATE_READY && it.playWhenReady } }
        videoDialog.requireView().findViewById<View>(R.id.close).performClick()
        AppHost.settle()
        assertNull(videoDetails.supportFragmentManager.findFragmentByTag(FullScreenPreviewDialog.TAG))
        // After close, the full-screen view has no player left.
        assertNull(fullScreen.player)

        // A video card shows its poster with play; play starts it inline.
        val videoCard = card(discover, "102")
        // Back in the feed, card 102 shows its poster image and a play button before anything
        // plays.
        assertTrue(videoCard.findViewById<View>(R.id.post_image).isShown)
        assertTrue(videoCard.findViewById<View>(R.id.btn_play).isShown)
        videoCard.findViewById<View>(R.id.btn_play).performClick()
        AppHost.settle()
        // After play, the card is looked up again and must show a player view whose player reaches
        // ready with playWhenReady set.
        val feedVideo = card(discover, "102").findViewById<PlayerView>(R.id.post_video)
        assertTrue(feedVideo.isShown)
        AppHost.waitFor("the video playing in its card") { feedVideo.player!!.takeIf { it.playbackState == Player.STATE_READY && it.playWhenReady } }
    }
}
