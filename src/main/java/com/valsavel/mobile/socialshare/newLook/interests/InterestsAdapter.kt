/*
 * Adapts a mixed list of placeholder and interest rows. Each row's layout id is also its view
 * type, which picks the view holder to inflate. The activity reads back the chosen items.
 */
package com.valsavel.mobile.socialshare.newLook.interests

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemInterestsBinding
import com.valsavel.mobile.socialshare.databinding.ItemInterestsHeroBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseAdapter
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder

class InterestsAdapter : BaseAdapter<Interests, BaseViewHolder<*, *>>() {

    /**
     * Placeholder rows are skipped. For example, three items with two selected give a list of
     * those two.
     */
    val selectedInterests: List<Interests>
        get() = data.filterIsInstance<Interests.InterestsItem>().filter { it.isSelected }

    /**
     * View types are layout resource ids, so the inflation branch needs no separate mapping.
     */
    override fun getItemsLayout(viewType: Int) = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return when (viewType) {
            R.layout.item_interests -> {
                InterestsViewHolder(ItemInterestsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            R.layout.item_interests_hero -> {
                InterestsHeroViewHolder(ItemInterestsHeroBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                // Any view type other than the two interest layouts is rejected here.
                throw IllegalArgumentException("View id does not exit")
            }
        }

    }

    override fun onBind(viewHolder: BaseViewHolder<*, *>, data: Interests, position: Int) {
        // The casts hold because getItemViewType pairs each subclass's layout with its holder.
        when (data) {
            is Interests.InterestsItem -> (viewHolder as InterestsViewHolder).onBind(data)
            is Interests.InterestsHero -> (viewHolder as InterestsHeroViewHolder).onBind(data)
        }
    }

    override fun getItemViewType(position: Int) = data[position].viewId

    fun showHeroItems() {
        // Twenty-six copies of the same singleton are shown as loading placeholders.
        setData(List(26) { Interests.InterestsHero })
    }
}
