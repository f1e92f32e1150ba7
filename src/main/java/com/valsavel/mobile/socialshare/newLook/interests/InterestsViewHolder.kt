/*
 * Shows one interest item as a radio button and flips the item's selection when the button
 * changes.
 */
package com.valsavel.mobile.socialshare.newLook.interests

import com.valsavel.mobile.socialshare.databinding.ItemInterestsBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder

class InterestsViewHolder constructor(val binding: ItemInterestsBinding) :
    BaseViewHolder<Interests.InterestsItem, ItemInterestsBinding>(binding) {
    override fun onBind(data: Interests.InterestsItem) {

        //Reset listener to avoid side effects on recycled views
        binding.interestsRadioButton.setOnCheckedChangeListener(null)

        binding.interestsRadioButton.text = data.text
        binding.interestsRadioButton.isChecked = data.isSelected
        // The new checked value is ignored: each change just toggles the item's flag.
        binding.interestsRadioButton.setOnCheckedChangeListener { _, _ -> data.toggleSelected() }
    }
}
