/*
 * Checks the Gson deserializer registered for DiscoverResponse against a hand-written paged JSON
 * body. It must give the total count, the next page number taken from hydra:next, and templates
 * stamped with the signed-in user's id. The user is saved first because the deserializer is built
 * with an ApiKeyManager over those preferences, and each template's userId is expected to be 42.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import android.app.Application
import com.google.gson.GsonBuilder
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverTemplateDeserializerTest {

    /**
     * Builds one page holding a single template; only the hydra:view object changes between the
     * two cases.
     */
    private fun page(view: String) = """
        {"hydra:totalItems": 26,
         "hydra:member": [{"id": "7", "title": "Spring", "sos_interests": [{"title": "News"}],
                           "publish_time": "2021-03-04T10:15:30+0100",
                           "facebook_post": {"id": "f1", "message": "Hello"}}],
         "hydra:view": $view}
    """

    @Test
    fun `J6 a feed page yields its templates for the signed-in user and the page number of hydra next`() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        preferences.saveActiveUser("42", "anna@example.com", "token", "refresh")
        val gson = GsonBuilder()
            .registerTypeAdapter(DiscoverResponse::class.java, DiscoverTemplateDeserializer(ApiKeyManager(preferences)))
            .create()

        // @id is page 2 and hydra:next is page 3, so nextPage must be 3, the number in the next
        // link.
        val response = gson.fromJson(page("""{"@id": "/v1/discover/templates?page=2", "hydra:next": "/v1/discover/templates?page=3"}"""), DiscoverResponse::class.java)
        assertEquals(3, response.nextPage)
        assertEquals(26, response.totalCount)
        val template = response.list.single()
        assertEquals("42", template.userId)
        assertEquals(listOf("News"), template.interestTitles)
        // A facebook_post alone must yield three share types: Facebook, Facebook pages and native
        // share, in that order.
        assertEquals(
            listOf(SocialPostType.FACEBOOK, SocialPostType.FACEBOOK_PAGES, SocialPostType.NATIVE_SHARE),
            template.socialPosts.map { it.socialPostType }
        )

        // Without hydra:next, nextPage is null, which is the last-page case.
        assertNull(gson.fromJson(page("""{"@id": "/v1/discover/templates?page=2"}"""), DiscoverResponse::class.java).nextPage)
    }
}
