/*
 * Binds a related text post to its row: a title with mentions marked, an optional description, a
 * new-post badge and at most one interest pill. Tapping the row's testRv1 view reports the
 * holder's position to the listener.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import androidx.core.view.isVisible
import com.valsavel.mobile.socialshare.databinding.ItemRelatedTwoTextBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.valsavel.mobile.socialshare.newLook.discover.RelatedItem
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout
import com.valsavel.mobile.socialshare.utils.markMentions

class RelatedItemPostTextViewHolder(
    val binding: ItemRelatedTwoTextBinding,
    val listener: (position: Int) -> Unit
) : BaseViewHolder<RelatedItem.RelatedItemPostText, ItemRelatedTwoTextBinding>(binding) {
    override fun onBind(data: RelatedItem.RelatedItemPostText) {
        binding.title.text = data.title
        binding.title.markMentions()
        // The description and its sign are hidden together when the description is empty or only
        // whitespace.
        binding.description.isVisible = data.description.isNotBlank()
        binding.descriptionSign.isVisible = data.description.isNotBlank()
        binding.description.text = data.description
        binding.isNew.isVisible = data.isNewPost
        binding.interestsLayout.setInterests(
            interestTitles = data.interestTitles.take(1),
            pillStyle = InterestsLayout.PillStyle.IMAGE
        )
        // Registered on each bind; adapterPosition is read at click time and can be NO_POSITION
        // during a pending layout.
        binding.testRv1.setOnClickListener {
            listener.invoke(adapterPosition)
        }
    }
}
