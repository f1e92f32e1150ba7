/*
 * Room DAO that caches a user's posts and their authors, joining shared_posts so every listing
 * read carries a haveShared count. Listing queries order by post date newest first, then by
 * post_id descending, and page through with offset and limit. The open methods combine the
 * generated queries. savePage swaps out one stored page, and saveListAtFront clears and rebuilds
 * the user's posts when the first stored rows differ from the incoming list. saveList writes only
 * when compareItems reports a difference.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Single
import java8.util.Comparators
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder

@Dao
abstract class PostDao {

    /**
     * haveShared counts shared_posts rows matching both the post id and the post's current_page,
     * so it is 0 when the post was not shared on that page. SQLite's "LIMIT offset, limit" puts
     * the offset first: offset 20 with limit 10 returns rows 21–30.
     */
    @Query("""
        SELECT post.*, Sum(CASE WHEN shared_posts.post_id IS NULL THEN 0 Else 1 END) as  haveShared
        FROM post
        LEFT JOIN shared_posts
        ON post.post_id = shared_posts.post_id
        AND post.current_page = shared_posts.page
        WHERE post.user_id = :userId
        GROUP BY post.post_id
        ORDER BY datetime( post.date ) DESC, post_id DESC 
        LIMIT :offset, :limit;
    """)
    abstract fun fetchPage(userId: String, limit: Int, offset: Int): Single<List<PostDto>>

    @Transaction
    @Query("""
        SELECT post.*, Sum(CASE WHEN shared_posts.post_id IS NULL THEN 0 Else 1 END) as  haveShared
        FROM post
        LEFT JOIN shared_posts
        ON post.post_id = shared_posts.post_id
        AND post.current_page = shared_posts.page
        WHERE post.user_id = :userId
        GROUP BY post.post_id
        ORDER BY datetime( post.date ) DESC, post_id DESC 
        LIMIT :offset, :limit;
    """)
    /**
     * This runs the same query as fetchPage, but blocking and inside a transaction, for use from
     * the save methods.
     */
    abstract fun getPage(userId: String, limit: Int, offset: Int): List<PostDto>

    @Transaction
    @Query("""
        SELECT post.*, Sum(CASE WHEN shared_posts.post_id IS NULL THEN 0 Else 1 END) as  haveShared
        FROM post
        LEFT JOIN shared_posts
        ON post.post_id = shared_posts.post_id
        AND post.current_page = shared_posts.page
        WHERE post.user_id = :userId
        GROUP BY post.post_id
        ORDER BY datetime( post.date ) DESC, post_id DESC 
        LIMIT :offset, :size;
    """)
    abstract fun getFirst(userId: String, size: Int, offset: Int): List<PostEntity>

    @Query("delete from post where post_id = :postId")
    abstract fun deleteById(postId: String)

    @Query("delete from post where user_id = :userId")
    abstract fun deleteByUserId(userId: String)

    /**
     * This counts the user's shares whose network status is 'ABANDONED'.
     */
    @Query("select count(*) from shared_posts where user_id = :userId and status_network = 'ABANDONED';")
    abstract fun count(userId: String): Single<Int>

    /**
     * With REPLACE, inserting a row whose primary key already exists overwrites the stored row,
     * which is what lets saves re-run over cached posts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(postEntity: PostEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(postEntities: List<PostEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(userEntity: PostUserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(userEntities: List<PostUserEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertShared(sharedPost: SharedPostEntity)

    @Query("select * from shared_posts where post_id = :postId and user_id = :userId")
    abstract fun didSharePostOnNetwork(postId: String, userId: String): Flowable<List<PostEntity>>

    // saves the post and records it as shared, under its template's id as the details screen reads it
    open fun saveItem(item: PostDto) {
        insertUser(item.postUserEntity)
        insert(item.postEntity)
        // When the post has no current page, the share is recorded for page 1.
        insertShared(SharedPostEntity(item.postEntity.copy(postId = item.postEntity.templateId.toString()), item.postEntity.currentPage ?: 1, "SHARED"))
    }

    // replaces the stored page with the given posts
    open fun savePage(list: List<PostDto>, userId: String, page: Int, size: Int) {
        // The offset page * size treats pages as zero-based: page 2 with size 10 deletes stored
        // rows 21–30 before the new posts are inserted.
        val deleteList = getPage(userId, size, page * size).toMutableList()
        deleteList.forEach { item ->
            deleteById(item.postEntity.postId)
        }
        // Posts on one page can share an author, so users are de-duplicated by id before the batch
        // insert.
        insertUser(list.map { it.postUserEntity }.distinctBy { it.id })
        insert(list.map { it.postEntity })
    }

    // replaces all posts of the user when the first stored posts differ from the given list
    open fun saveListAtFront(list: List<PostDto>, userId: String) {
        var postList = sortDateAndId(list)
        // Only as many stored rows as the incoming list has are fetched, starting at the newest,
        // so the check covers just the front of the cache.
        val firstItems = getFirst(userId, list.size, 0)
        if (areListsNotEqual(postList, firstItems)) {
            deleteByUserId(userId)
            // saveList runs its own compareItems check after the delete, so posts are only written
            // back when the first post's currentPage is at least 1.
            saveList(list, userId)
        }
    }

    private fun sortDateAndId(list: List<PostDto>) = list.sortedWith(
            Comparators.thenComparing(
                    Comparators.reversed(Comparators.comparing { model -> getDateTime(model.postEntity.date) }),
                    { model -> model.postEntity.postId })
    )

    // compares the two lists if they are different
    open fun compareItems(list: List<PostDto>, userId: String): Boolean {
        var areDifferent = false
        val sortedList = sortDateAndId(list)

        // Only the first post's currentPage is consulted. An empty list, a null page or a page
        // below 1 leaves the result false, and for page 1 with 10 posts the stored rows 11–20 are
        // compared.
        list.takeIf { it.isNotEmpty() }?.get(0)?.postEntity?.currentPage?.takeIf {
            it >= 1
        }?.let { currentPage ->
            areDifferent = areListsNotEqual(sortedList, getFirst(userId, list.size, currentPage * list.size))
        }
        return areDifferent
    }

    // saves all items when they differ from the stored page
    open fun saveList(list: List<PostDto>, userId: String) {
        val entities = list.map { it.postEntity }
        val items = list.map { it.postUserEntity }
        if (compareItems(list, userId)) {
            insertUser(items)
            insert(entities)
        }
    }

    // convert a string date to LocalDateTime format
    fun getDateTime(time: String): LocalDateTime {
        // The pattern expects a trailing zone offset such as "+02:00" or "Z". Parsing into
        // LocalDateTime drops that offset, and an unparseable string becomes the current time,
        // which sorts it as newest.
        val formatter = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ").toFormatter()
        return try {
            LocalDateTime.parse(time, formatter)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalDateTime.now()
        }
    }

    // checks if each item in the old list are exactly the same as the new list
    private fun areListsNotEqual(list: List<PostDto>, oldList: List<PostEntity>) =
            when (oldList.size != list.size) {
                true -> true
                else -> list.indices.any {
                    list[it].postEntity != oldList[it]
                }
            }

    /**
     * Returns the total number of rows deleted from post and post_users.
     */
    open fun deleteAll() = deleteAllPosts() + deleteAllPostUsers()

    @Query("delete from post")
    abstract fun deleteAllPosts(): Int

    @Query("delete from post_users")
    abstract fun deleteAllPostUsers(): Int

    /**
     * This is the same join and ordering as the page queries, limited to sticky posts and left to
     * Paging to split into pages.
     */
    @Query("""
        SELECT post.*, Sum(CASE WHEN shared_posts.post_id IS NULL THEN 0 Else 1 END) as  haveShared
        FROM post
        LEFT JOIN shared_posts
        ON post.post_id = shared_posts.post_id
        AND post.current_page = shared_posts.page
        WHERE post.user_id = :userId
        AND post.is_sticky = 1
        GROUP BY post.post_id
        ORDER BY datetime( post.date ) DESC, post_id DESC 
    """)
    abstract fun provideDataSourceFactory(userId: String): DataSource.Factory<Int, PostDto>
}
