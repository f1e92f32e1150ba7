/*
 * Pairs a social post type with whether it is currently checked.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType

data class SelectedPostTypeItem(
    val socialPostType: SocialPostType,
    val isChecked: Boolean
)
