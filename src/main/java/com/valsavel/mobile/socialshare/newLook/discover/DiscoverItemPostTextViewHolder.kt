/*
 * Binds a text-only discover post to its card: title with marked mentions, optional description,
 * one icon per enabled network, a new-post flag and interest pills. When the item has a hidden
 * flag, the hide button switches between delete and show-again states. Taps report the holder's
 * adapter position through listener, and touches past the adapter's swipe threshold hand the
 * holder to onSwipe.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemDiscoverShareTwoTextBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout
import com.valsavel.mobile.socialshare.utils.markMentions

class DiscoverItemPostTextViewHolder(
    val binding: ItemDiscoverShareTwoTextBinding,
    val listener: (Int) -> Unit,
    val onSwipe: (RecyclerView.ViewHolder) -> Unit
) : BaseViewHolder<DiscoverItem.DiscoverItemPostText,
        ItemDiscoverShareTwoTextBinding>
    (binding) {

    override fun onBind(data: DiscoverItem.DiscoverItemPostText) {
        binding.cardViewRoot.apply {
            title.text = data.title

            // A blank or whitespace-only description hides both the text and its sign.
            description.isVisible = data.description.isNotBlank()
            descriptionSign.isVisible = data.description.isNotBlank()

            description.text = data.description

            // Runs after title.text is set, since it marks the text already present.
            title.markMentions()
            facebook.isVisible = data.isShowFacebook
            // Both Facebook icons follow the same flag.
            facebookBusiness.isVisible = data.isShowFacebook
            twitter.isVisible = data.isShowTwitter
            instagram.isVisible = data.isShowInstagram
            linkedIn.isVisible = data.isShowLinkedIn

            isNew.isVisible = data.isNewPost

            interestsLayout.setInterests(data.interestTitles, InterestsLayout.PillStyle.IMAGE)
        }

        // A null isHidden leaves the label and icon untouched.
        data.isHidden?.let { isHidden ->
            val btnDrawableRes =
                if (isHidden) R.drawable.ic_fc_icon_trash_disabled else R.drawable.ic_fc_icon_trash
            val labelText =
                if (isHidden) context.getString(R.string.show_this_post) else context.getString(R.string.delete)

            binding.labelHide.text = labelText
            binding.btnHide.setImageDrawable(ContextCompat.getDrawable(context, btnDrawableRes))
        }

        binding.testRv1.setOnClickListener { listener(this.adapterPosition) }

        // A touch on the right-hand fifth of the card starts the swipe
        binding.cardViewRoot.stubView.setOnTouchListener { v, event ->
            val touchPercentX = event.x / v.width
            if (touchPercentX > DiscoverAdapter.SwipeThreshold) {
                onSwipe(this)
                // Returning true consumes the touch; false lets it pass on.
                true
            } else {
                false
            }
        }

    }
}
