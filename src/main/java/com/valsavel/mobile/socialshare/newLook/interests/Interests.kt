/*
 * Models the rows of the interests list: a shared placeholder row and a selectable interest, each
 * keyed by its layout.
 */
package com.valsavel.mobile.socialshare.newLook.interests

import com.valsavel.mobile.socialshare.R

sealed class Interests(
        val viewId: Int
) {
    object InterestsHero : Interests(R.layout.item_interests_hero)

    data class InterestsItem(val id: String,
                             val text: String,
                             var isSelected: Boolean) : Interests(R.layout.item_interests) {

        /**
         * Changes this item in place, so every holder of the reference sees the new state.
         */
        fun toggleSelected() {
            isSelected = !isSelected
        }
    }
}
