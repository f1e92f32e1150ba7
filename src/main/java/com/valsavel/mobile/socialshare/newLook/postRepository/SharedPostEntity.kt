package com.valsavel.mobile.socialshare.newLook.postRepository

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * Table shared_posts: the post (PostEntity's columns, its post_id being the template's id) once
 * for each user, history page and network it was shared on. PostDao reads these rows back as
 * PostEntity.
 */
@Entity(tableName = "shared_posts", primaryKeys = ["post_id", "user_id", "page", "social_post_type"])
data class SharedPostEntity(
    @Embedded val post: PostEntity,
    val page: Int,
    @ColumnInfo(name = "status_network") val statusNetwork: String
)
