/*
 * Room DAO that stores discover posts in the discover table, with a meta_discover row per post
 * that holds the owning userId and seen time. Every query returning DiscoverDto joins the two
 * tables and filters on meta_discover.userId. A post is therefore only returned once its meta row
 * exists, which is why the write methods insert meta before the post.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valsavel.mobile.socialshare.utils.Utils
import io.reactivex.Single
import timber.log.Timber

@Dao
abstract class DiscoverDao {
    /**
     * Stores one fetched page and reads it back from the database, returning rows sorted by
     * publishTime descending rather than the list as passed in. Meta rows are created only for ids
     * that have none, so an existing seenAt survives a refresh, while the discover rows themselves
     * are replaced on conflict.
     */
    fun savePage(
        list: List<DiscoverEntity>,
        userId: String,
        page: Int,
        size: Int
    ): List<DiscoverDto> {
        Timber.d("DDSP Saving page $page, size $size, insert size: ${list.size}")
        // Only entities without existing meta data get a new meta entry
        val meta = list.map {
            if (findMetaDiscoverEntityByIdBlocking(it.id) == null) {
                MetaDiscoverEntity(it.id, userId, Utils.timestamp(), null)
            } else {
                null
            }
        }.filterNotNull()

        // Uses the IGNORE list overload, so any id that already has a meta row keeps it untouched.
        val metaIds = insertMetaDiscoverEntity(meta)

        val insertIds = insertDiscoverEntity(list)

        // The offset uses the page size: page 3 of size 20 reads rows 40–59, or 40–43 when it holds
        // 4 items. An empty list gives LIMIT 0 and returns nothing.
        var fetched = blockingFetchPage(userId, list.size, (page - 1) * size)
        // Reads the user's whole joined set only to report its size in the log below.
        val full = blockingFullFetchPage(userId)
        Timber.d("DDSP Returning page ${fetched.size} fullFetch: ${full.size} insert: ${insertIds.size} meta: ${metaIds.size}")

        return fetched
    }
    /**
     * Single-item form of savePage: adds a meta row for item.userId only when none exists, then
     * writes the post, replacing any row with the same id, and returns the same item.
     */
    fun save(item: DiscoverEntity): DiscoverEntity {
        if (findMetaDiscoverEntityByIdBlocking(item.id) == null) {
            insertMetaDiscoverEntity(MetaDiscoverEntity(item.id, item.userId, Utils.timestamp(), null))
        }
        insertDiscoverEntity(item)
        return item
    }

    /**
     * Marks a post seen. An existing meta row keeps its userId and third field and gets only
     * seenAt replaced, while a missing one is created with both time fields set to timestamp. The
     * REPLACE overload is what lets the copy overwrite the existing row.
     */
    fun setPostSeen(postId: String, userId: String, timestamp: Long) {
        val existing = findMetaDiscoverEntityByIdBlocking(postId)
        val target = existing?.copy(seenAt = timestamp) ?: MetaDiscoverEntity(postId, userId, timestamp, timestamp)
        Timber.d("DD sp seen target: $target")
        insertMetaDiscoverEntity(target)
    }

    /**
     * Counts meta rows, so a post with a discover row but no meta row is not counted.
     */
    @Query("select COUNT(*) from meta_discover where userId = :userId")
    abstract fun getCount(userId: String): Single<Int>

    @Query("Select * from meta_discover where id = :id")
    abstract fun findMetaDiscoverEntityByIdBlocking(id: String): MetaDiscoverEntity?

    @Query("Select * from meta_discover " +
            "JOIN discover on meta_discover.id = discover.id " +
            "where meta_discover.userId = :userId " +
            "ORDER BY publishTime " +
            "DESC LIMIT :limit OFFSET :offset")
    abstract fun fetchPage2(userId: String, limit: Int, offset: Int): Single<List<DiscoverDto>>

    @Query("DELETE from discover where id = :id")
    abstract fun deleteById(id: String)

    @Query("Select * from discover where id = :id")
    abstract fun findById(id: String): Single<DiscoverEntity>

    @Query("DELETE FROM discover")
    abstract fun deleteAll(): Int

    /**
     * Same join and ordering as fetchPage2 but blocking; posts of other users or without a meta
     * row are excluded.
     */
    @Query("Select * from meta_discover " +
            "JOIN discover on meta_discover.id = discover.id " +
            "where meta_discover.userId = :userId " +
            "ORDER BY publishTime " +
            "DESC LIMIT :limit OFFSET :offset")
    abstract fun blockingFetchPage(userId: String, limit: Int, offset: Int): List<DiscoverDto>

    @Query("Select * from meta_discover " +
            "JOIN discover on meta_discover.id = discover.id " +
            "where meta_discover.userId = :userId " +
            "ORDER BY publishTime " +
            "DESC")
    abstract fun blockingFullFetchPage(userId: String): List<DiscoverDto>

    /**
     * REPLACE overwrites an existing post with the same id; the returned list holds one row id per
     * inserted entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDiscoverEntity(discoverEntity: List<DiscoverEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDiscoverEntity(discoverEntity: DiscoverEntity)

    /**
     * REPLACE, so setPostSeen can store seenAt on an existing row; save() only inserts a missing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMetaDiscoverEntity(metaDiscoverEntity: MetaDiscoverEntity)

    /**
     * IGNORE leaves an existing row unchanged and returns -1 for each row it skips.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertMetaDiscoverEntity(metaDiscoverEntity: List<MetaDiscoverEntity>): List<Long>
}
