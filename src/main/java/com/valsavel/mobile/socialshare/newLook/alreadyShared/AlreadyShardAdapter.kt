/*
 * Renders paged DiscoverItem rows. Each holder reports a tapped position, and the adapter turns
 * that position back into a post id for the listener. Rows with no loaded item yet are left
 * unbound.
 */
package com.valsavel.mobile.socialshare.newLook.alreadyShared

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

import com.valsavel.mobile.socialshare.databinding.ItemProfileShareBinding
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverItem

class AlreadyShardAdapter(private val listener: (postId: String) -> Unit) : PagedListAdapter<DiscoverItem, AlreadyShardViewHolder>(
    DIFF_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlreadyShardViewHolder {
        val item =
            ItemProfileShareBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The position is range-checked first, so a value such as -1 or itemCount produces no
        // click rather than an out-of-range getItem. A null item is skipped too.
        return AlreadyShardViewHolder(item) {
            val post: DiscoverItem? = if (it in 0 until itemCount) getItem(it) else null
            if (post != null) {
                listener(post.id)
            }
        }
    }

    override fun onBindViewHolder(holder: AlreadyShardViewHolder, position: Int) {
        // A paged list can hold null placeholders for items that have not loaded, and those rows
        // keep whatever they showed before.
        val post: DiscoverItem? = getItem(position)
        if (post != null) {
            holder.onBind(post)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DiscoverItem>() {
            override fun areItemsTheSame(
                oldItem: DiscoverItem, newItem: DiscoverItem
            ): Boolean {
                // Row identity is analyticsId, not id. Two items that share an analyticsId count
                // as the same row, so a change between them is shown as an update.
                return oldItem.analyticsId == newItem.analyticsId
            }

            override fun areContentsTheSame(
                oldItem: DiscoverItem,
                newItem: DiscoverItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
