/*
 * Paged RecyclerView adapter that chooses a view holder from each item's layoutId and gives the
 * holder callbacks into shared adapter state. Media post holders share the position that is
 * currently playing, a map that remembers each multi-image preview's page, and swipe start. Swipe
 * start goes through the ItemTouchHelper set by setItemHelper and is gated by setSwipeEnabled.
 * Click positions are turned into item ids by itemId before they reach listener. When a view
 * detaches, its player is stopped and the playing position is cleared.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemDiscoverShareTwoBinding
import com.valsavel.mobile.socialshare.databinding.ItemDiscoverShareTwoTextBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder

class DiscoverAdapter(private val listener: (String) -> Unit) :
    PagedListAdapter<DiscoverItem, BaseViewHolder<*, *>>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DiscoverItem> =
            object : DiffUtil.ItemCallback<DiscoverItem>() {

                override fun areItemsTheSame(
                    oldItem: DiscoverItem,
                    newItem: DiscoverItem
                ): Boolean {
                    // Identity is the analyticsId, so DiffUtil treats items with equal analyticsId
                    // as the same row and then compares contents with ==.
                    return oldItem.analyticsId == newItem.analyticsId
                }

                override fun areContentsTheSame(
                    oldItem: DiscoverItem,
                    newItem: DiscoverItem
                ): Boolean {
                    return oldItem == newItem
                }
            }

        const val SwipeThreshold = 0.8f
    }

    private var _itemTouchHelper: ItemTouchHelper? = null
    private var _isSwipeEnabled: Boolean = true

    /**
     * Keyed by a string chosen by the holder; a key that was never stored reads as page 0.
     */
    private val _multiImagePreviewPositions: MutableMap<String, Int> = mutableMapOf()

    /**
     * -1 means no item is playing.
     */
    private var _currentPlayerPosition = -1

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*, *>) {
        releasePlayer(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemViewType(position: Int): Int {
        // An item that is not loaded yet gives -1, which onCreateViewHolder rejects with
        // IllegalArgumentException.
        return getItem(position)?.layoutId ?: -1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> {
        return when (viewType) {
            R.layout.item_discover_share_two -> {
                // The lambdas read adapter fields when they run, not when the holder is built, so
                // later setSwipeEnabled or setItemHelper calls reach existing holders.
                DiscoverItemPostViewHolder(
                    ItemDiscoverShareTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    { listener(itemId(it)) },
                    { updateCurrentPlayer(it) },
                    { it == _currentPlayerPosition },
                    { key: String, position: Int -> _multiImagePreviewPositions.put(key, position) },
                    { key: String -> _multiImagePreviewPositions.get(key) ?: 0 },
                    { if (_isSwipeEnabled) _itemTouchHelper?.startSwipe(it) }
                )
            }
            R.layout.item_discover_share_two_text -> {
                DiscoverItemPostTextViewHolder(
                    ItemDiscoverShareTwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    { listener(itemId(it)) },
                    { if (_isSwipeEnabled) _itemTouchHelper?.startSwipe(it) }
                )
            }

            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    /**
     * Rebinds both the old and the new position, so the old holder stops showing as playing. For
     * example, moving from 2 to 5 rebinds 2 and 5.
     */
    private fun updateCurrentPlayer(position: Int) {
        val prevPosition = _currentPlayerPosition
        _currentPlayerPosition = position
        notifyItemChanged(prevPosition)
        notifyItemChanged(_currentPlayerPosition)
    }

    private fun releasePlayer(holder: BaseViewHolder<*, *>) {
        // Whichever holder detaches, the playing position is reset to -1.
        _currentPlayerPosition = -1
        (holder as? DiscoverItemPostViewHolder)?.stopPlayer()
    }

    private fun itemId(position: Int): String {
        // An out-of-range or unloaded position gives "". For example, position 10 with itemCount
        // 10 returns "".
        return if (position in 0 until itemCount) getItem(position)?.id ?: "" else ""
    }

    fun getItemsId(pos: Int): String {
        return itemId(pos)
    }

    private inline fun <reified T : DiscoverItem> getCastItem(position: Int): T {
        // Unchecked cast: an item of another DiscoverItem subclass at this position throws
        // ClassCastException.
        return getItem(position) as T
    }

    private fun ViewGroup.inflate(layoutId: Int) =
        LayoutInflater.from(context).inflate(layoutId, this, false)

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (holder) {
            is DiscoverItemPostViewHolder -> holder.onBind(getCastItem<DiscoverItem.DiscoverItemPost>(position))
            is DiscoverItemPostTextViewHolder -> holder.onBind(getCastItem<DiscoverItem.DiscoverItemPostText>(position))
        }
    }

    fun removeItem(pos: Int) {
        // Only notifies RecyclerView; the underlying paged list is not changed here.
        notifyItemRemoved(pos)
    }

    fun setItemHelper(itemHelper: ItemTouchHelper) {
        _itemTouchHelper = itemHelper
    }

    fun setSwipeEnabled(enabled: Boolean) {
        _isSwipeEnabled = enabled
    }
}
