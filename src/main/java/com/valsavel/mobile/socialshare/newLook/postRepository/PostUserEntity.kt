/*
 * Room table post_users holding the author data attached to a post, keyed by a string id.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "post_users")
data class PostUserEntity(
    @PrimaryKey val id: String,
    val userRealName: String,
    val userName: String,
    val avatarUrl: String?,
    val jobDescription: String
)
