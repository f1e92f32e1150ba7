/*
 * Connects six share buttons in the post screen's share layout to one callback that receives the
 * matching SocialPostType. The listeners are set once, at construction. setView can be called
 * again whenever the selection list changes. A button is shown only when its type appears in the
 * list, and it is checked when any entry of that type has isChecked.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.view.View
import com.valsavel.mobile.socialshare.databinding.ActivityPostBinding
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType

class PostButtonViewHolder(
    private val binding: ActivityPostBinding,
    private val listener: (SocialPostType) -> Unit,
) {

    init {
        binding.shareLayout.facebook.setOnClickListener {
            listener.invoke(SocialPostType.FACEBOOK)
        }
        binding.shareLayout.facebookPages.setOnClickListener {
            listener.invoke(SocialPostType.FACEBOOK_PAGES)
        }
        binding.shareLayout.instagram.setOnClickListener {
            listener.invoke(SocialPostType.INSTAGRAM)
        }
        binding.shareLayout.twitter.setOnClickListener {
            listener.invoke(SocialPostType.TWITTER)
        }
        binding.shareLayout.linkedin.setOnClickListener {
            listener.invoke(SocialPostType.LINKEDIN)
        }
        binding.shareLayout.nativeShare.setOnClickListener {
            listener.invoke(SocialPostType.NATIVE_SHARE)
        }
    }

    fun setView(list: List<SelectedPostTypeItem>) {
        binding.shareLayout.facebook.configure(SocialPostType.FACEBOOK, list)
        binding.shareLayout.facebookPages.configure(SocialPostType.FACEBOOK_PAGES, list)
        binding.shareLayout.instagram.configure(SocialPostType.INSTAGRAM, list)
        binding.shareLayout.twitter.configure(SocialPostType.TWITTER, list)
        binding.shareLayout.linkedin.configure(SocialPostType.LINKEDIN, list)
        binding.shareLayout.nativeShare.configure(SocialPostType.NATIVE_SHARE, list)
    }

    /**
     * True for any entry with this type, whatever its isChecked; an empty list hides every button.
     */
    private fun SocialPostType.isVisible(list: List<SelectedPostTypeItem>): Boolean {
        return list.any { it.socialPostType == this }
    }

    /**
     * With duplicate entries for one type, a single checked entry is enough.
     */
    private fun SocialPostType.isShared(list: List<SelectedPostTypeItem>): Boolean {
        return list.any { it.socialPostType == this && it.isChecked }
    }

    private fun ShareButtonView.configure(type: SocialPostType, list: List<SelectedPostTypeItem>) {
        // Hidden buttons still have isChecked updated.
        visibility = if (type.isVisible(list)) View.VISIBLE else View.GONE
        isChecked = type.isShared(list)
    }
}
