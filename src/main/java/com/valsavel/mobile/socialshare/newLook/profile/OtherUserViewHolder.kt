/*
 * Binds a non-highlighted leaderboard entry by writing its rank and share count as text. The rank
 * field's minimum width is chosen from maxSize.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemLeadboardOtherBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder

class OtherUserViewHolder(
    val binding: ItemLeadboardOtherBinding
    ) : BaseViewHolder<LeadBoardUser.OtherUser, ItemLeadboardOtherBinding>(binding){

    override fun onBind(data: LeadBoardUser.OtherUser){
        with(binding) {
            leadPosition.text = data.position.toString()
            shareCount.text = data.shareCount.toString()
        }
        // A maxSize of 1 selects the small dimension and 2 selects the medium one. Any other
        // value, including 0 or a negative, falls through to the large one, the same mapping that
        // ActiveUserViewHolder uses.
        when (data.maxSize) {
            1 -> {
                binding.leadPosition.minWidth =
                    context.resources.getDimensionPixelSize(R.dimen.itme_size_small)

            }
            2 -> {
                binding.leadPosition.minWidth =
                    context.resources.getDimensionPixelSize(R.dimen.itme_size_medium)
            }
            else -> {
                binding.leadPosition.minWidth =
                        context.resources.getDimensionPixelSize(R.dimen.itme_size_larage)
            }
        }
    }
}
