/*
 * Builds the square cells of a related-posts list in two layouts, one for media posts and one for
 * text posts, and passes each click on as the clicked item's id. Each item's layout resource id
 * serves both as its view type and as the layout to inflate. The adapter stores the position of
 * the one video allowed to auto-play and, for each key, the page last shown in a multi-image
 * preview. Holders read both values back through lambdas. Detaching any cell clears the playing
 * position.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemRelatedTwoBinding
import com.valsavel.mobile.socialshare.databinding.ItemRelatedTwoTextBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseAdapter
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.valsavel.mobile.socialshare.newLook.discover.RelatedItem

class RelatedPostAdapter(
    private val listener: (String) -> Unit
) : BaseAdapter<RelatedItem, BaseViewHolder<*, *>>() {
    /**
     * Page index last swiped to, stored per key given by the holder, so the page survives
     * rebinding; unknown keys read as page 0.
     */
    private val _multiImagePreviewPositions: MutableMap<String, Int> = mutableMapOf()
    /**
     * A value of -1 means no cell may auto-play; holders compare their position against it.
     */
    private var _currentPlayerPosition: Int = -1

    override fun getItemViewType(position: Int): Int {
        // A position with no item gives -1, which onCreateViewHolder rejects with an exception.
        return getItem(position)?.layoutId ?: -1
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*, *>) {
        // Any detached cell resets the playing position, not only the one playing; the player is
        // stopped only if this holder is a media holder.
        releasePlayer(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> {
        return when (viewType) {
            R.layout.item_related_two -> {
                val viewBinding = ItemRelatedTwoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    fitSizes(root)
                }

                RelatedItemPostViewHolder(
                    binding = viewBinding,
                    listener = { listener(itemId(it)) },
                    onActiveVideoPlayer = ::updateCurrentPlayer,
                    shouldAutoPlay = { it == _currentPlayerPosition },
                    onMultiImageSwipe = { k, v -> _multiImagePreviewPositions[k] = v },
                    multiImagePosition = { k -> _multiImagePreviewPositions[k] ?: 0 }
                )
            }
            R.layout.item_related_two_text -> {
                val viewBinding = ItemRelatedTwoTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    fitSizes(root)
                }

                RelatedItemPostTextViewHolder(viewBinding) { listener(itemId(it)) }
            }
            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    private fun fitSizes(root: View) {
        // Sets width and height to the same dimension so both cell layouts come out square;
        // assigning layoutParams back applies the change.
        val size = root.resources.getDimensionPixelSize(R.dimen.related_item_size)
        root.layoutParams.also {
            it.height = size
            it.width = size
            root.layoutParams = it
        }
    }

    private fun itemId(position: Int): String {
        return getItem(position)?.id.orEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : RelatedItem> getCastItem(position: Int): T {
        // The cast is unchecked; onBind picks T from the holder type, which was chosen from the
        // same item's layoutId.
        return getItem(position) as T
    }

    override fun onBind(viewHolder: BaseViewHolder<*, *>, data: RelatedItem, position: Int) {
        when (viewHolder) {
            is RelatedItemPostViewHolder -> {
                viewHolder.onBind(getCastItem<RelatedItem.RelatedItemPost>(position))
            }
            is RelatedItemPostTextViewHolder -> {
                viewHolder.onBind(getCastItem<RelatedItem.RelatedItemPostText>(position))
            }
        }
    }

    private fun updateCurrentPlayer(position: Int) {
        val previousPlayer = _currentPlayerPosition
        _currentPlayerPosition = position
        // Both old and new positions rebind, so the old cell stops matching and the new one
        // starts; e.g. going from 2 to 5 refreshes cells 2 and 5.
        notifyItemChanged(previousPlayer)
        notifyItemChanged(_currentPlayerPosition)
    }

    private fun releasePlayer(holder: BaseViewHolder<*, *>) {
        _currentPlayerPosition = -1
        (holder as? RelatedItemPostViewHolder)?.stopPlayer()
    }

    override fun getItemsLayout(viewType: Int): Int {
        // The view type already is the layout resource id, as set in getItemViewType.
        return viewType
    }
}
