package com.valsavel.mobile.socialshare.newLook.discover

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the adapter position of each swiped item; items can't be moved. A swipe starts only where
 * the adapter starts it (a touch on the card's right fifth, while swiping is enabled).
 */
class SwipeRemoveHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val onItemSwiped: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun isItemViewSwipeEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemSwiped(viewHolder.adapterPosition)
    }
}
