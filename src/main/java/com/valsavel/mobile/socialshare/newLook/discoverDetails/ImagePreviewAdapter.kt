/*
 * Shows a scrollable list of image and video previews, choosing each row's layout from
 * PreviewData.layoutId and creating a matching image or video holder. Images load through Glide.
 * Each video holder prepares a muted player that starts only after its play button is tapped. Two
 * pieces of shared state tie the holders to the adapter: _playingItems holds the positions the
 * user started, and _players maps each item URL to its bound player. Detaching or recycling a
 * video holder releases its player and drops the URL entry, and reattaching rebinds when no player
 * is registered for that URL.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemPreviewImageBinding
import com.valsavel.mobile.socialshare.databinding.ItemPreviewVideoBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseAdapter
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.jarvanmo.exoplayerview.media.SimpleMediaSource

class ImagePreviewAdapter : BaseAdapter<PreviewData, BaseViewHolder<*, *>>() {

    private var _onItemClick: ((Int) -> Unit)? = null

    /**
     * Holds adapter positions, not URLs; the play button adds to it, and pausePlayer and the
     * holders' click handlers remove from it.
     */
    private val _playingItems = mutableSetOf<Int>()

    /**
     * Keyed by URL, so two items with the same URL share one entry, and the later bind overwrites
     * the earlier player.
     */
    private val _players = mutableMapOf<String, Player>()

    fun setClickListener(onItemClick: (Int) -> Unit) {
        this._onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        // viewType is the item's layoutId (see getItemViewType), so the branches match layout
        // resource ids; any other id throws.
        return when (viewType) {
            R.layout.item_preview_image -> ImagePreviewHolder(
                    ItemPreviewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            R.layout.item_preview_video -> VideoPreviewHolder(
                    ItemPreviewVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].layoutId
    }

    override fun onBind(viewHolder: BaseViewHolder<*, *>, data: PreviewData, position: Int) {
        // The casts hold because of the layout pairing: only Image items use item_preview_image,
        // which creates ImagePreviewHolder, and likewise for Video.
        when (viewHolder) {
            is ImagePreviewHolder -> viewHolder.onBind(data as PreviewData.Image)
            is VideoPreviewHolder -> viewHolder.onBind(data as PreviewData.Video)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        // Releases the video player before the base class handles the recycled holder.
        removePlayer(holder)
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*, *>) {
        removePlayer(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*, *>) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // adapterPosition can be NO_POSITION while an update is pending, and then nothing is
        // rebound.
        if (holder is VideoPreviewHolder && position != RecyclerView.NO_POSITION) {
            val item = getItem(position)
            // Rebinds only when no player is registered for this URL, for example after a detach
            // removed it, so a holder that is still bound keeps its player.
            if (item != null && !_players.containsKey(item.url)) {
                onBind(holder, item, position)
            }
        }
    }

    /**
     * Returns the player's current playback position, or 0 when the item is missing or no player
     * is registered for its URL.
     */
    fun getPlayerPosition(position: Int): Long {
        val item = getItem(position) ?: return 0
        return _players[item.url]?.currentPosition ?: 0
    }

    fun pausePlayer(position: Int) {
        // Only a row that was started requests a rebind; a call for any other position does
        // nothing.
        if (_playingItems.contains(position)) {
            _playingItems.remove(position)
            notifyItemChanged(position)
        }
    }

    fun continuePlayer(position: Int) {
        // Requests a rebind without adding the position to _playingItems.
        notifyItemChanged(position)
    }

    private fun removePlayer(holder: BaseViewHolder<*, *>) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val item = getItem(position)
            // Checks the view type rather than the holder class before the cast, relying on the
            // pairing from onCreateViewHolder.
            if (item != null && getItemViewType(position) == R.layout.item_preview_video) {
                (holder as VideoPreviewHolder).binding.postVideo.releasePlayer()
                _players.remove(item.url)
            }
        }
    }

    /**
     * View types are already layout ids, so they are returned unchanged.
     */
    override fun getItemsLayout(viewType: Int): Int = viewType

    inner class VideoPreviewHolder(val binding: ItemPreviewVideoBinding) :
            BaseViewHolder<PreviewData.Video, ItemPreviewVideoBinding>(binding) {
        /**
         * Listeners are set once per holder and read adapterPosition when clicked, so they follow
         * the row the holder currently shows.
         */
        init {
            binding.postVideo.changeWidgetVisibility(R.id.exo_player_enter_fullscreen, View.GONE)

            // Pauses the video first if this row was started, then forwards the position to the
            // item click callback.
            binding.root.setOnClickListener {
                if (_playingItems.contains(adapterPosition)) {
                    binding.postVideo.player.playWhenReady = false
                    binding.btnPlay.visibility = View.VISIBLE
                    _playingItems.remove(adapterPosition)
                }

                _onItemClick?.invoke(adapterPosition)
            }

            // A tap on the video surface only pauses and does not forward the click.
            binding.postVideo.videoSurfaceView.setOnClickListener {
                if (_playingItems.contains(adapterPosition)) {
                    binding.postVideo.player.playWhenReady = false
                    binding.btnPlay.visibility = View.VISIBLE
                    _playingItems.remove(adapterPosition)
                }
            }
        }

        override fun onBind(data: PreviewData.Video) {
            // The listener is replaced on each bind; the loading indicator is shown and playback
            // requested only when a player exists.
            binding.btnPlay.setOnClickListener {
                _playingItems.add(adapterPosition)
                binding.btnPlay.visibility = View.GONE

                binding.postVideo.player?.let {
                    binding.postVideo.changeWidgetVisibility(R.id.exo_player_loading, View.VISIBLE)
                    binding.postVideo.player.playWhenReady = true
                }
            }

            // Each bind prepares the new source, mutes it, registers it under its URL for
            // getPlayerPosition and the attach check, and shows the play button again.
            binding.postVideo.play(SimpleMediaSource(data.url), false)
            binding.postVideo.changeWidgetVisibility(R.id.exo_player_loading, View.GONE)
            binding.postVideo.player.volume = 0f
            _players[data.url] = binding.postVideo.player
            binding.btnPlay.visibility = View.VISIBLE
        }
    }

    inner class ImagePreviewHolder(val binding: ItemPreviewImageBinding) :
            BaseViewHolder<PreviewData.Image, ItemPreviewImageBinding>(binding) {
        init {
            // Image rows only forward their position to the click callback.
            binding.root.setOnClickListener {
                _onItemClick?.invoke(adapterPosition)
            }
        }

        override fun onBind(data: PreviewData.Image) {
            Glide.with(binding.postImage)
                    .load(data.url)
                    .into(binding.postImage)
        }
    }
}
