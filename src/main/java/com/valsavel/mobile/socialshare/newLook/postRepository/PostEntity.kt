package com.valsavel.mobile.socialshare.newLook.postRepository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType

/**
 * One shared post of the user's history. userId is the owner of the stored history, postUserId
 * the author row in post_users; nextPage and currentPage are the history page it came from.
 */
@Entity(tableName = "post")
data class PostEntity(
    @PrimaryKey
    @ColumnInfo(name = "post_id") val postId: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "post_user_id") val postUserId: String,
    @ColumnInfo(name = "template_id") val templateId: Int,
    @ColumnInfo(name = "post_image_url") val postImageUrl: String?,
    val title: String,
    val description: String,
    val date: String,
    @ColumnInfo(name = "social_post_type") val socialPostType: SocialPostType,
    @ColumnInfo(name = "next_page") val nextPage: Int?,
    @ColumnInfo(name = "current_page") val currentPage: Int?,
    var link_url: String?,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "is_sticky") val isSticky: Boolean = false
)
