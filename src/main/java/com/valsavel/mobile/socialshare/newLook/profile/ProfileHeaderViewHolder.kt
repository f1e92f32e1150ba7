/*
 * Binds profile data into the expanded and collapsed header views. It also fades the expanded
 * content as the app bar collapses, swapping in the collapsed name only at full collapse.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import com.valsavel.mobile.socialshare.databinding.ItemProfileHeaderBinding
import com.valsavel.mobile.socialshare.utils.BitmapUtils
import kotlin.math.abs

class ProfileHeaderViewHolder(
    val binding: ItemProfileHeaderBinding
) {

    init {
        fadeHeaderContent()
        // A null outline provider drops the app bar's outline, so it casts no elevation shadow.
        binding.appbarLayout.outlineProvider = null
    }

    fun onBind(data: ProfileHeader) {
        binding.collapsed.headerUserName.text = data.realName
        binding.expanded.headerTitle.text = data.realName
        binding.expanded.headerDescription.text = data.userName
        BitmapUtils.setUserAvatar(binding.expanded.headerUserAvatar, data.userAvatar)
    }

    private fun fadeHeaderContent() {
        binding.appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val alpha = (1 - minOf(abs(verticalOffset) / 500f, 1f))
            binding.expanded.headerUserAvatar.alpha = alpha
            binding.expanded.headerDescription.alpha = alpha
            binding.expanded.headerTitle.alpha = alpha
            // The collapsed name is all-or-nothing and is shown only once the expanded content is
            // fully transparent.
            binding.collapsed.headerUserName.alpha = if (alpha == 0f) 1f else 0f
        }
    }

}
