/*
 * Binds one discover post into a card: text with mentions marked, per-network icons, interest
 * pills, a hide/show label, and one of three media layouts chosen from the post's media items. A
 * video post shows the post image with a play button until the adapter-supplied shouldAutoPlay
 * says this position is active; a bind then builds an ExoPlayer, attaches it to postVideo, and
 * stopPlayer or pausePlayer later releases it. Multi-image posts use a ViewPager2 whose page is
 * read from and reported back through multiImagePosition and onMultiImageSwipe, so the chosen page
 * survives rebinding. Taps, swipes and play requests all leave through the constructor callbacks.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemDiscoverShareTwoBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.valsavel.mobile.socialshare.newLook.discoverDetails.ImagePreviewAdapter
import com.valsavel.mobile.socialshare.newLook.discoverDetails.PreviewData
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MediaItemType
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout
import com.valsavel.mobile.socialshare.utils.isPlaying
import com.valsavel.mobile.socialshare.utils.markMentions
import com.valsavel.mobile.socialshare.utils.next
import com.valsavel.mobile.socialshare.utils.previous
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class DiscoverItemPostViewHolder(
    val binding: ItemDiscoverShareTwoBinding,
    val listener: (Int) -> Unit,
    val onActiveVideoPlayer: (Int) -> Unit,
    val shouldAutoPlay: (Int) -> Boolean,
    val onMultiImageSwipe: (String, Int) -> Unit,
    val multiImagePosition: (String) -> Int,
    val onSwipe: (RecyclerView.ViewHolder) -> Unit
) :
    BaseViewHolder<DiscoverItem.DiscoverItemPost, ItemDiscoverShareTwoBinding>(binding) {
    /**
     * Kept so a rebind can unregister the previous callback before registering a new one; without
     * this a recycled holder would collect callbacks that keep reporting pages under older post
     * ids.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The holder is recycled, so btnPlay and postVideo are reset to GONE first; a previous video
     * bind may have left them visible, and configureVideo shows the button again when needed.
     */
    override fun onBind(data: DiscoverItem.DiscoverItemPost) {
        with(binding.cardViewLayout) {
            title.text = data.title
            description.text = data.description
            title.markMentions()
            description.markMentions()
            twitter.visibility = if (data.isShowTwitter) VISIBLE else GONE
            facebook.visibility = if (data.isShowFacebook) VISIBLE else GONE
            // The business icon reads the same isShowFacebook flag, so both Facebook icons appear
            // or hide together.
            facebookBusiness.visibility = if (data.isShowFacebook) VISIBLE else GONE
            linkedIn.visibility = if (data.isShowLinkedIn) VISIBLE else GONE
            instagram.visibility = if (data.isShowInstagram) VISIBLE else GONE
            isNew.visibility = if (data.isNewPost) VISIBLE else GONE
            btnPlay.visibility = GONE
            postVideo.visibility = GONE
            interestsLayout.setInterests(data.interestTitles, InterestsLayout.PillStyle.IMAGE)
            // When isHidden is null the label and icon are not touched, so they keep whatever an
            // earlier bind of this holder set.
            data.isHidden?.let { isHidden ->
                val hideIcon =
                    if (isHidden) R.drawable.ic_fc_icon_trash_disabled else R.drawable.ic_fc_icon_trash
                val labelText =
                    if (isHidden) context.getString(R.string.show_this_post) else context.getString(
                        R.string.delete
                    )
                binding.labelHide.text = labelText
                binding.btnHide.setImageDrawable(ContextCompat.getDrawable(context, hideIcon))
            }


            // Only IMAGE items count toward the gallery, while the first VIDEO item wins over any
            // images: two images plus one video give the video layout.
            val mediaUrl = data.mediaItems.filter { it.type == MediaItemType.IMAGE }
            val mediaVideoUrl = data.mediaItems.find { it.type == MediaItemType.VIDEO }

            if (mediaVideoUrl != null) {
                setPostImage(data.postImageUrl)
                configureVideo(mediaVideoUrl)
            } else
                when (mediaUrl.size) {
                    // With zero or one image the card shows postImageUrl, not the URL of that
                    // single media item.
                    0, 1 -> {
                        configureSingleImage(data.postImageUrl)
                    }
                    else -> {
                        configureMultipleImages(data.id, mediaUrl)
                    }
                }


            // Touches on the right fifth of the card count as a swipe
            binding.cardViewLayout.stubView.setOnTouchListener { v, event ->
                val x = event.x
                // Returning true consumes the touch so it is handled only as a swipe; touches left
                // of the threshold return false and fall through to the card's own click handling.
                if (x / v.width > DiscoverAdapter.SwipeThreshold) {
                    onSwipe(this@DiscoverItemPostViewHolder)
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Releases the player whether it is playing or paused and restores the poster image and play
     * button; with no player attached it does nothing, so a second call has no effect.
     */
    fun stopPlayer() {
        if (binding.cardViewLayout.postVideo.player != null) {
            binding.cardViewLayout.postVideo.player?.playWhenReady = false
            binding.cardViewLayout.postVideo.player?.release()
            binding.cardViewLayout.postVideo.player = null
            showPlayer(false)
        }
    }

    /**
     * The play button only reports this position through onActiveVideoPlayer; playback itself
     * starts in this method, when a later bind finds shouldAutoPlay true for the position.
     */
    private fun configureVideo(mediaUrl: DiscoveryItemMedia) {
        binding.cardViewLayout.multiImagePreview.visibility = GONE
        binding.cardViewLayout.iconPreviousImage.visibility = GONE
        binding.cardViewLayout.iconNextImage.visibility = GONE
        binding.cardViewLayout.btnPlay.visibility = VISIBLE
        binding.cardViewLayout.postVideo.visibility = GONE
        binding.cardViewLayout.postVideo.useController = false
        binding.cardViewLayout.btnPlay.setOnClickListener {
            onActiveVideoPlayer(adapterPosition)
        }
        // Tapping the card or the video surface both go through pausePlayer and then pass -1
        // instead of a position.
        binding.cardViewLayout.root.setOnClickListener {
            pausePlayer()
            onActiveVideoPlayer(-1)
        }
        binding.cardViewLayout.postVideo.videoSurfaceView!!.setOnClickListener {
            pausePlayer()
            onActiveVideoPlayer(-1)
        }
        if (shouldAutoPlay(adapterPosition))
            resumePlayer(mediaUrl)
        else {
            showPlayer(false)
        }
    }

    /**
     * Builds a new player per call, with a user agent made from the app name and an extractor
     * source read from the URL. It is prepared but left paused, and the caller decides when to
     * start.
     */
    private fun preparePlayer(context: Context, mediaUrl: String): SimpleExoPlayer? {
        val player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())

        val userAgent: String = Util.getUserAgent(
            context,
            context.getString(R.string.app_name)
        )
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            userAgent
        )

        val uri = Uri.parse(mediaUrl)
        val videoSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
            .createMediaSource(uri)
        player?.prepare(videoSource)
        player?.playWhenReady = false
        return player
    }

    /**
     * Shows the video view before attaching the player, then sets playWhenReady to true,
     * overriding the false that preparePlayer leaves.
     */
    private fun resumePlayer(mediaUrl: DiscoveryItemMedia) {
        showPlayer(true)
        binding.cardViewLayout.postVideo.player =
            preparePlayer(
                context,
                mediaUrl.url
            )
        binding.cardViewLayout.postVideo.player!!.playWhenReady = true
    }


    /**
     * While playing, the player is released rather than paused, so the next play builds a fresh
     * player that starts from the beginning; when nothing is playing the tap counts as selecting
     * the card through listener.
     */
    private fun pausePlayer() {
        if (binding.cardViewLayout.postVideo.player?.isPlaying() == true) {
            binding.cardViewLayout.postVideo.player?.playWhenReady = false
            binding.cardViewLayout.postVideo.player?.release()
            binding.cardViewLayout.postVideo.player = null
            showPlayer(false)
        } else {
            listener(adapterPosition)
        }
    }

    /**
     * The three views always switch together: false shows the poster and play button and hides the
     * video, true does the opposite.
     */
    private fun showPlayer(show: Boolean) {
        binding.cardViewLayout.postImage.visibility = if (!show) VISIBLE else GONE
        binding.cardViewLayout.btnPlay.visibility = if (!show) VISIBLE else GONE
        binding.cardViewLayout.postVideo.visibility = if (!show) GONE else VISIBLE
    }

    private fun configureSingleImage(postImageUrl: String) {
        binding.cardViewLayout.postImage.visibility = VISIBLE
        binding.cardViewLayout.multiImagePreview.visibility = GONE
        binding.cardViewLayout.iconPreviousImage.visibility = GONE
        binding.cardViewLayout.iconNextImage.visibility = GONE
        setPostImage(postImageUrl)
        binding.testRv1.setOnClickListener {
            listener(
                adapterPosition
            )
        }
    }

    /**
     * Glide shows the solid splash drawable both when the load fails and when the URL is null;
     * fallback() runs once for each, giving two drawable instances.
     */
    private fun setPostImage(postImageUrl: String) {
        Glide.with(binding.cardViewLayout.postImage)
            .load(postImageUrl)
            .error(fallback())
            .fallback(fallback())
            .into(binding.cardViewLayout.postImage)
    }

    private fun configureMultipleImages(id: String, mediaUrl: List<DiscoveryItemMedia>) {
        binding.cardViewLayout.postImage.visibility = GONE
        binding.cardViewLayout.multiImagePreview.visibility = VISIBLE

        val viewPager = binding.cardViewLayout.multiImagePreview
        // The old callback is removed before the new one is created.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onMultiImageSwipe(id, position)
                updateArrows(position)
            }
        }.also { viewPager.registerOnPageChangeCallback(it) }

        // A new adapter is built on every bind, and each image item becomes a PreviewData.Image
        // holding its URL.
        val adapter = ImagePreviewAdapter()
        val mappedData = mediaUrl.map { PreviewData.Image(it.url) }
        adapter.setData(mappedData)
        adapter.setClickListener {
            listener(
                adapterPosition
            )
        }

        viewPager.adapter = adapter
        // The saved page for this post id is restored, and the arrows are set from that same value
        // directly, not only from the page callback.
        viewPager.currentItem = multiImagePosition(id)
        updateArrows(multiImagePosition(id))

        binding.cardViewLayout.iconNextImage.setOnClickListener {
            binding.cardViewLayout.multiImagePreview.next()

        }
        binding.cardViewLayout.iconPreviousImage.setOnClickListener {
            binding.cardViewLayout.multiImagePreview.previous()
        }
    }


    /**
     * With three images, page 0 hides the previous arrow and shows next, and page 2 hides next.
     * With no adapter the count falls back to 0, the last index becomes -1, no page matches it,
     * and next stays visible.
     */
    private fun updateArrows(currentPage: Int = 0) {
        binding.cardViewLayout.iconPreviousImage.visibility =
            if (currentPage != 0) VISIBLE else GONE
        binding.cardViewLayout.iconNextImage.visibility =
            if (currentPage == (binding.cardViewLayout.multiImagePreview.adapter?.itemCount
                    ?: 0) - 1
            ) GONE else VISIBLE
    }

    /**
     * Looked up again on every call and shared by the error and fallback states of setPostImage.
     */
    private fun fallback(): Drawable? {
        return ContextCompat.getDrawable(
            context,
            R.drawable.n_ic_splash_background_solid
        )
    }


}
