/*
 * Fetches the leaderboard through the network handler and maps each row to a view model. The row
 * whose userId equals the given id becomes an ActiveUser that carries a hint about the place
 * above. An error reaching onErrorReturn is turned into a successful one-row list showing the
 * given user at position 1 with zero posts, and the same list is used when the mapping yields
 * nothing.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler
import com.valsavel.mobile.socialshare.newLook.profile.LeadBoardUser
import com.valsavel.mobile.socialshare.utils.defered
import com.valsavel.mobile.socialshare.utils.mapResult
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.log10
import kotlin.math.max

class LeadBoardRemoteSource
@Inject constructor(
        private val service: LeadBoardService,
        private val networkHandler: NetworkHandler
) {
    fun fetchLeadBoard(userId: Int, userName: String): Single<Result<List<LeadBoardUser>>> =
            networkHandler
                    .defered(service.fetchLeadBoard())
                    .mapResult { toViewModels(it, userId, userName) }
                    .onErrorReturn { Result.right(fallback(userName)) }

    private fun toViewModels(
            items: List<LeadBoardItem>,
            userId: Int,
            userName: String,
    ): List<LeadBoardUser> {
        val maxDigits = maxDigits(items)

        return items
                .mapIndexed { index, item -> if (item.userId == userId) active(items, userName, index, maxDigits) else other(items, index, maxDigits) }
                .ifEmpty { fallback(userName) }
    }

    private fun sharesLeft(
            items: List<LeadBoardItem>,
            pos: Int
    ) = when (pos) {
        0 -> ""
        else -> "${items[pos - 1].postCount - items[pos].postCount + 1} shares left for ${items[pos - 1].position}. place."
    }

    private fun other(
            items: List<LeadBoardItem>,
            pos: Int,
            maxDigits: Int
    ) = LeadBoardUser.OtherUser(items[pos].position, items[pos].postCount, maxDigits)

    private fun active(
            items: List<LeadBoardItem>,
            userName: String,
            pos: Int,
            maxDigits: Int
    ) = LeadBoardUser.ActiveUser(userName, sharesLeft(items, pos), items[pos].position, items[pos].postCount, maxDigits)

    private fun fallback(
            userName: String
    ) = listOf(LeadBoardUser.ActiveUser(userName, null, 1, 0, 1))

    private fun maxDigits(
            items: List<LeadBoardItem>
    ) = (log10(items.map { item -> item.position }.reduce { acc, next -> max(acc, next) }.toDouble()) + 1).toInt()
}
