/*
 * Sets the spacing around leaderboard rows from the adapter's numeric view types, where 2 marks
 * the highlighted entry and 1 marks the other entries. Highlighted rows first get the negated
 * negative-margin dimension on the sides that face their neighbours. The rules for type 1 rows at
 * either end of the list come next, then the edge padding, so later assignments overwrite earlier
 * ones. Every row gets the same left and right inset.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsavel.mobile.socialshare.R

class FirstOrLastOtherUserItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val offset = context.resources.getDimensionPixelSize(R.dimen.lead_board_negative_margin)
    private val offsetMinor = context.resources.getDimensionPixelSize(R.dimen.lead_board_small_margin)
    private val horizontalOffset = context.resources.getDimensionPixelSize(R.dimen.lead_board_horizontal_margin)
    private val lastVerticalOffset = context.resources.getDimensionPixelSize(R.dimen.lead_board_last_vertica_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (parent.getViewType(view)) {
            // A highlighted row that is the list's only item skips this block. A highlighted row
            // in first place changes only its bottom, one in last place changes only its top, and
            // one in the middle changes both.
            2 -> if (!parent.isOnlyItem(view)) {
                when {
                    parent.isFirstItem(view) -> outRect.bottom = -offset
                    parent.isLastItem(view) -> outRect.top = -offset
                    else -> {
                        outRect.bottom = -offset
                        outRect.top = -offset
                    }
                }
            }
        }
        if (parent.isFirstItemAndSecondIsOther(view)) outRect.bottom = offsetMinor
        if (parent.isLastItemAndSecondIsOther(view)) outRect.top = offsetMinor
        // These run after the rules above, so an end row always finishes with lastVerticalOffset
        // on its outer edge. For example, a highlighted row at position 0 of 3 keeps bottom =
        // -offset, but its top becomes lastVerticalOffset.
        if (parent.isLastItem(view)) outRect.bottom = lastVerticalOffset
        if (parent.isFirstItem(view)) outRect.top = lastVerticalOffset
        outRect.right = horizontalOffset
        outRect.left = horizontalOffset
    }

    private fun RecyclerView.getViewType(view: View) = adapter?.getItemViewType(getPosition(view))

    private fun RecyclerView.getPosition(view: View) = getChildAdapterPosition(view)

    private fun RecyclerView.isFirstItem(view: View): Boolean = getPosition(view) == 0

    private fun RecyclerView.isLastItem(view: View): Boolean =
        getPosition(view) == (adapter?.itemCount ?: 0) - 1

    private fun RecyclerView.isLastItemAndSecondIsOther(view: View): Boolean {
        val position = getPosition(view)
        // True only at the last adapter position when both it and the one before it are OtherUser.
        return position >= 1 && isLastItem(view)
                && adapter?.getItemViewType(position) == 1
                && adapter?.getItemViewType(getPosition(view) - 1) == 1
    }

    private fun RecyclerView.isFirstItemAndSecondIsOther(view: View): Boolean {
        val position = getPosition(view)
        return position == 0
                &&
                adapter != null
                && adapter!!.itemCount >= 2
                && adapter?.getItemViewType(position) == 1
                && adapter?.getItemViewType(getPosition(view) + 1) == 1
    }

    private fun RecyclerView.isOnlyItem(view: View) = isFirstItem(view) && isLastItem(view)
}
