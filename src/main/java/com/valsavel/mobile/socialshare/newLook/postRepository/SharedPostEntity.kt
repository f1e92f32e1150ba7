package com.valsavel.mobile.socialshare.newLook.postRepository

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType

/**
 * Table shared_posts: one row per post, history page and network it was shared on. It has no
 * user_id column: PostDao's page queries join it to post and filter on an unqualified user_id,
 * which SQLite accepts only while post alone has that column.
 */
@Entity(tableName = "shared_posts", primaryKeys = ["post_id", "page", "social_post_type"])
data class SharedPostEntity(
    @ColumnInfo(name = "post_id") val postId: String,
    val page: Int,
    @ColumnInfo(name = "social_post_type") val socialPostType: SocialPostType,
    @ColumnInfo(name = "status_network") val statusNetwork: String
)
