package com.valsavel.mobile.socialshare.newLook.postRepository

/**
 * The id must hold a decimal integer, because PostSerialieser sends it as an Int.
 */
data class PostUserEntity(
    val id: String,
    val userRealName: String,
    val userName: String,
    val avatarUrl: String?,
    val jobDescription: String
)
