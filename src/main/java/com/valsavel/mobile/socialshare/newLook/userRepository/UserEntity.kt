/*
 * Stores a user both as a Room table row and as a Gson parsing target. Gson builds it through
 * UserDeserializer, and the primary key id is the first identity owner's id rather than the
 * top-level id.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.JsonAdapter

@Entity
@JsonAdapter(UserDeserializer::class)
data class UserEntity(
    @PrimaryKey
    val id: String, val userRealName: String,
    val userName: String,
    val avatarUrl: String?,
    val jobDescription: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val topLevelUserId: String,
    val ownerCustomerId: String,
    val ownerCustomerName: String,
)
