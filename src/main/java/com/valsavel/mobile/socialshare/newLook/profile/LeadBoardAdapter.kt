/*
 * Supplies leaderboard rows to a RecyclerView. Each item's sealed subtype becomes an integer view
 * type, and that type picks which binding is inflated and which holder is created. Binding then
 * dispatches by holder class, casting the item to the matching subtype.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemLeadboardOtherBinding
import com.valsavel.mobile.socialshare.databinding.ItemLeadboardSelectedBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseAdapter
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder

class LeadBoardAdapter : BaseAdapter<LeadBoardUser, BaseViewHolder<*, *>>() {

    /**
     * No else branch is needed because LeadBoardUser is sealed. The codes 1 and 2 are also matched
     * literally in FirstOrLastOtherUserItemDecoration, so any change to them must be made in both
     * places.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is LeadBoardUser.ActiveUser -> 2
        is LeadBoardUser.OtherUser -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        when (viewType) {
            1 ->
                OtherUserViewHolder(
                    ItemLeadboardOtherBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            2 ->
                ActiveUserViewHolder(
                    ItemLeadboardSelectedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else -> throw IllegalArgumentException()
        }

    /**
     * Maps the same view-type codes to layout resources; an unknown code throws here as it does in
     * onCreateViewHolder.
     */
    override fun getItemsLayout(viewType: Int): Int = when (viewType) {
        1 -> R.layout.item_leadboard_other
        2 -> R.layout.item_leadboard_selected
        else -> throw IllegalArgumentException()
    }

    /**
     * The casts hold because each holder was created from its item's view type. A holder of any
     * other class throws IllegalArgumentException.
     */
    override fun onBind(viewHolder: BaseViewHolder<*, *>, data: LeadBoardUser, position: Int) {
        when (viewHolder) {
            is OtherUserViewHolder -> viewHolder.onBind(data as LeadBoardUser.OtherUser)
            is ActiveUserViewHolder -> viewHolder.onBind(data as LeadBoardUser.ActiveUser)
            else -> throw IllegalArgumentException()
        }
    }
}
