/*
 * One leaderboard row as Gson reads it: user id, post count, and displayed position.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import com.google.gson.annotations.SerializedName

data class LeadBoardItem(
        @SerializedName("user_id") var userId: Int,
        @SerializedName("post_count") var postCount: Int,
        val position: Int
)
