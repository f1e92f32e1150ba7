package com.valsavel.mobile.socialshare.newLook.discoverRepository

import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.newLook.notifications.FcmService
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoverRepositoryTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    private fun <T> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun `DiscoverRepository pages from the server, keeps a page for ten seconds and drops hidden posts from its cache`() {
        val server = AppHost.server
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", server.tokenFor("anna.berg@example.com"), "refresh")
        // The app's own repository, from the graph that the app injects into its services.
        val repository = Robolectric.buildService(FcmService::class.java).create().get().discoverRepository
        fun page(page: Int, size: Int) =
            repository.loadPersistedPage(page, size, listOf(), "", false).get().foldResult { throw AssertionError(it.toString()) }
        val titles = { response: DiscoverResponse -> response.list.map { it.title } }

        // Nothing stored: the first page asks for 25 of the 29 templates Anna sees, the next page for as many.
        val first = page(1, -1)
        assertEquals(listOf(25, 2, 29), listOf(first.list.size, first.nextPage, first.totalCount))
        val second = page(2, 25)
        assertEquals(listOf(4, null, 29), listOf(second.list.size, second.nextPage, second.totalCount))
        assertEquals(listOf("AI features on the roadmap", "Panel talk on women in tech", "Open office hours with the founders",
            "Graduate programme applications open"), titles(second))

        // Within ten seconds the stored pages are served as one page of every stored post; the server isn't asked.
        server.hiddenTemplates["1001"]!!.add("101")
        val cached = page(1, -1)
        assertEquals(listOf(29, null, -1), listOf(cached.list.size, cached.nextPage, cached.totalCount))
        assertTrue("Five habits of productive teams" in titles(cached))

        // Hiding drops the post from the stored page.
        repository.hidePost("102", false).get()
        assertEquals(setOf("101", "102", "110"), server.hiddenTemplates["1001"])
        assertEquals(28, page(1, -1).list.size)

        // Older than ten seconds: the page comes from the server again, as many as the stored posts.
        Thread.sleep(11_000)
        assertEquals(27, page(1, -1).totalCount)

        // Hiding from the details screen clears the whole cache, so the next page is the server's at once.
        repository.hidePost("103", true).get()
        server.hiddenTemplates["1001"]!!.remove("101")
        val cleared = page(1, -1)
        assertEquals(27, cleared.totalCount)
        assertFalse("How we cut office energy use by a third" in titles(cleared))
    }
}
