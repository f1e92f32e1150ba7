/*
 * Binds one highlighted leaderboard entry into its row. Rank, share count and name are written as
 * text, and the optional shares-left label is shown only when it has content. The rank field's
 * minimum width is picked from three dimension resources according to maxSize.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import androidx.core.view.isVisible
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemLeadboardSelectedBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder

class ActiveUserViewHolder(
    val binding: ItemLeadboardSelectedBinding
) : BaseViewHolder<LeadBoardUser.ActiveUser, ItemLeadboardSelectedBinding>(binding) {

    override fun onBind(data: LeadBoardUser.ActiveUser) = with(binding) {
        position.text = data.position.toString()
        shareCount.text = data.shareCount.toString()
        name.text = data.userName
        sharesLeft.text = data.sharesLeft
        // A null, empty or whitespace-only sharesLeft hides the label, so it takes no space in the
        // row.
        sharesLeft.isVisible = !data.sharesLeft.isNullOrBlank()
        when (data.maxSize) {
            1 -> {
                binding.position.minWidth =
                    context.resources.getDimensionPixelSize(R.dimen.itme_size_small)

            }
            2 -> {
                binding.position.minWidth =
                    context.resources.getDimensionPixelSize(R.dimen.itme_size_medium)
            }
            else -> {
                binding.position.minWidth =
                    context.resources.getDimensionPixelSize(R.dimen.itme_size_larage)
            }
        }
    }
}
