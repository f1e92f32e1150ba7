/*
 * Models one leaderboard entry in one of two forms. Another user carries only rank, share count
 * and maxSize, while the active user adds a name and an optional shares-left label.
 */
package com.valsavel.mobile.socialshare.newLook.profile

sealed class LeadBoardUser(open val position: Int, open val shareCount: Int, open val maxSize: Int) {
    data class OtherUser(
        override val position: Int,
        override val shareCount: Int,
        override val maxSize: Int,
    ) : LeadBoardUser(position, shareCount, maxSize)

    data class ActiveUser(
        val userName: String,
        val sharesLeft: String?,
        override val position: Int,
        override val shareCount: Int,
        override val maxSize: Int,
    ) : LeadBoardUser(position, shareCount, maxSize)
}
