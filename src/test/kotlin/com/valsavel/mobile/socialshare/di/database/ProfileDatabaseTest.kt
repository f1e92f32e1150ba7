/*
 * Exercises the Room DAOs and local data sources of ProfileDatabase against an in-memory database.
 * The database is built before each test and closed after it, so no rows carry over between tests.
 * Small builders make discover and history rows in which only the fields a test reads vary.
 * value() unwraps a Result or fails the test with the failure's text. Each test writes through a
 * DAO or data source and reads back from the same database, checking page order, replacement, kept
 * fields and the not-found failure.
 */
package com.valsavel.mobile.socialshare.di.database

import android.app.Application
import androidx.room.Room
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MetaDiscoverEntity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPost
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsEntity
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsLocalDataSource
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.postRepository.PostEntity
import com.valsavel.mobile.socialshare.newLook.postRepository.PostUserEntity
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity
import com.valsavel.mobile.socialshare.newLook.userRepository.UserLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileDatabaseTest {

    private lateinit var db: ProfileDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls and blockingGet below run on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProfileDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Unwraps a success; any failure becomes an AssertionError whose message is the failure's
     * toString.
     */
    private fun <T> Result<T>.value(): T = foldResult { throw AssertionError(it.toString()) }

    /**
     * A discover row for user u with one TWITTER social post and the interest News; only the id
     * and publishTime vary between calls.
     */
    private fun discover(id: String, publishTime: Long) = DiscoverEntity(
        id, "u", null, "title $id", "description", null, null,
        listOf(SocialPost("s$id", SocialPostType.TWITTER, "text", emptyList(), null)), emptyList(),
        listOf("News"), 100, publishTime
    )

    /**
     * A history row joined with its posting user; the type defaults to FACEBOOK and only the id
     * changes between most calls.
     */
    private fun post(id: String, type: SocialPostType = SocialPostType.FACEBOOK) = PostDto(
        PostEntity(id, "u", "7", 1, null, "title $id", "", "2021-03-04T10:15:30+01:00",
            type, null, 1, null, 100),
        PostUserEntity("7", "Anna Berg", "anna", null, "")
    )

    @Test
    fun `J6 feed pages are saved with a meta row each and read back newest first, page by page`() {
        val dao = db.discoverDao
        // The meta row for a is stored first with storedAt 5, so the check at the end shows that
        // saving the page leaves it alone.
        dao.insertMetaDiscoverEntity(MetaDiscoverEntity("a", "u", 5, null))

        // savePage returns the saved rows, here a then b.
        assertEquals(listOf("a", "b"), dao.savePage(listOf(discover("a", 40), discover("b", 30)), "u", 1, 2).map { it.id })
        dao.savePage(listOf(discover("c", 20), discover("d", 10)), "u", 2, 2)

        // Page 2 of size 2 holds c and d, and their nested social posts and interest titles come
        // back intact.
        val secondPage = dao.fetchPage2("u", 2, 2).blockingGet()
        assertEquals(listOf("c", "d"), secondPage.map { it.id })
        assertEquals(listOf(SocialPostType.TWITTER), secondPage[0].socialPosts.map { it.socialPostType })
        assertEquals(listOf("News"), secondPage[0].interestTitles)
        // Both pages count for the user: 2 + 2 = 4.
        assertEquals(4, dao.getCount("u").blockingGet())
        // a post saved again keeps the meta row it already had
        assertEquals(5L, dao.findMetaDiscoverEntityByIdBlocking("a")!!.storedAt)
    }

    @Test
    fun `J20 saving a history page replaces the stored rows of that page and keeps the others`() {
        val dao = db.postDao
        // Two pages of two are stored first: page 0 holds 20 and 19, page 1 holds 18 and 17.
        dao.savePage(listOf(post("20"), post("19")), "u", 0, 2)
        dao.savePage(listOf(post("18"), post("17", SocialPostType.NATIVE_SHARE)), "u", 1, 2)

        // Page 0 is saved again with 21 and 20, so 19 must disappear while page 1 stays.
        dao.savePage(listOf(post("21"), post("20")), "u", 0, 2)

        // The last argument moves the window: 0 reads 21 and 20, and 2 reads 18 and 17, so 19 is
        // no longer stored between them.
        assertEquals(listOf("21", "20"), dao.fetchPage("u", 2, 0).blockingGet().map { it.postEntity.postId })
        assertEquals(listOf("18" to SocialPostType.FACEBOOK, "17" to SocialPostType.NATIVE_SHARE),
            dao.fetchPage("u", 2, 2).blockingGet().map { it.postEntity.postId to it.postEntity.socialPostType })
        // The user row comes back joined to the post.
        assertEquals("Anna Berg", dao.getPage("u", 1, 0)[0].postUserEntity.userRealName)
    }

    @Test
    fun `J4 refreshed interests keep the stored selection, and interests gone from the server are dropped`() {
        val dao = db.interestsDao
        // Before the refresh, interest 1 is selected and 2 is not.
        dao.clearByUserIdAndInsert("u", listOf(InterestsEntity("1", "Old", "u", true), InterestsEntity("2", "Two", "u", false)))

        // The refresh names 1 with a new title and unselected, leaves out 2 and adds 3.
        InterestsLocalDataSource(dao)
            .createOrUpdateInterests("u", listOf(InterestsEntity("1", "New", "u", false), InterestsEntity("3", "Three", "u", false)))
            .blockingGet().value()

        // Interest 1 takes the new title but keeps its stored selection, 2 is dropped and 3 stays
        // unselected; compared as sets, so row order is not checked.
        assertEquals(
            setOf(InterestsEntity("1", "New", "u", true), InterestsEntity("3", "Three", "u", false)),
            dao.getInterestsBy("u").blockingGet().toSet()
        )
    }

    @Test
    fun `J1 a stored user loads, a missing one is QUERY_NOT_FOUND`() {
        val source = UserLocalDataSource(db.userDao)
        val user = UserEntity("42", "Anna Berg", "anna", null, "todo", "Anna", "Berg", "anna@example.com", "9", "c1", "Customer")
        source.saveUser(user)

        assertEquals(user, source.loadUser("42").blockingGet().value())
        // A missing id still completes the single, carrying a failure of type QUERY_NOT_FOUND
        // rather than an error.
        assertEquals(FailureType.QUERY_NOT_FOUND, source.loadUser("43").blockingGet().map({ it.failureType }, { null }))
    }
}
