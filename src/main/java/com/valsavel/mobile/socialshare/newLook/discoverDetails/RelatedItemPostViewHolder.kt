/*
 * Binds one related post to one of three layouts: a poster image with a play button and a video
 * player, a single image, or a swipeable pager of images with arrow buttons. onBind picks the
 * layout from the post's media list, and a video takes precedence over images. A player is
 * attached only while the video plays. resumePlayer builds a fresh one, pausePlayer and stopPlayer
 * release it and detach it, and showPlayer switches between the poster and the video view.
 * Callbacks from the owner decide autoplay, track which row is active, and store each post's
 * selected page by id so the pager reopens on that page.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemRelatedTwoBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.valsavel.mobile.socialshare.newLook.discover.DiscoveryItemMedia
import com.valsavel.mobile.socialshare.newLook.discover.RelatedItem
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MediaItemType
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout
import com.valsavel.mobile.socialshare.utils.isPlaying
import com.valsavel.mobile.socialshare.utils.markMentions
import com.valsavel.mobile.socialshare.utils.next
import com.valsavel.mobile.socialshare.utils.previous
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class RelatedItemPostViewHolder(
    val binding: ItemRelatedTwoBinding,
    val listener: (Int) -> Unit,
    val onActiveVideoPlayer: (Int) -> Unit,
    val shouldAutoPlay: (Int) -> Boolean,
    val onMultiImageSwipe: (String, Int) -> Unit,
    val multiImagePosition: (String) -> Int
) : BaseViewHolder<RelatedItem.RelatedItemPost, ItemRelatedTwoBinding>(binding) {

    /**
     * Kept so that rebinding a recycled holder can unregister the previous post's callback first;
     * otherwise old callbacks would keep reporting swipes under the old post id.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onBind(data: RelatedItem.RelatedItemPost) {
        binding.title.text = data.title
        binding.title.markMentions()
        binding.isNew.visibility = if (data.isNewPost) View.VISIBLE else View.GONE
        // The video views are reset to hidden on every bind because a recycled holder may still
        // show the last post's video state; configureVideo shows the play button again when it is
        // needed.
        binding.btnPlay.visibility = View.GONE
        binding.postVideo.visibility = View.GONE
        binding.interestsLayout.setInterests(
            data.interestTitles.take(1), pillStyle = InterestsLayout.PillStyle.IMAGE
        )

        val images = data.mediaItems.filter { it.type == MediaItemType.IMAGE }
        val video = data.mediaItems.firstOrNull { it.type == MediaItemType.VIDEO }

        // A video wins even when images exist. Without one, zero or one image goes to the
        // single-image path using postImageUrl, and two or more images go to the pager.
        if (video != null) {
            setPostImage(data.postImageUrl)
            configureVideo(video)
        }
        else if (images.size <= 1) {
            configureSingleImage(data.postImageUrl)
        } else {
            configureMultipleImages(data.id, images)
        }
    }

    /**
     * Does nothing when no player is attached; otherwise it stops and releases the player, then
     * shows the poster and play button again.
     */
    fun stopPlayer() {
        if (binding.postVideo.player != null) {
            binding.postVideo.player?.playWhenReady = false
            binding.postVideo.player?.release()
            binding.postVideo.player = null
            showPlayer(false)
        }
    }

    private fun configureVideo(video: DiscoveryItemMedia) {
        binding.multiImagePreview.visibility = View.GONE
        binding.iconPreviousImage.visibility = View.GONE
        binding.iconNextImage.visibility = View.GONE
        binding.btnPlay.visibility = View.VISIBLE
        binding.postVideo.visibility = View.GONE
        binding.postVideo.useController = false
        binding.btnPlay.setOnClickListener {
            // Only reports this row as the active video; this click never calls resumePlayer, so
            // playback starts through the owner's callbacks.
            onActiveVideoPlayer(adapterPosition)
        }
        binding.root.setOnClickListener {
            // A tap while playing stops the video; otherwise pausePlayer's else branch treats the
            // tap as an item click. Either way the owner is told that no row is active (-1).
            pausePlayer()
            onActiveVideoPlayer(-1)
        }
        // The !! requires the player view to have a video surface view.
        binding.postVideo.videoSurfaceView!!.setOnClickListener {
            pausePlayer()
            onActiveVideoPlayer(-1)
        }
        if (shouldAutoPlay(adapterPosition)) {
            resumePlayer(video)
        } else {
            showPlayer(false)
        }
    }

    /**
     * Prepares a progressive-media source, so buffering can begin. playWhenReady stays false,
     * which leaves the start of playback to the caller.
     */
    private fun preparePlayer(context: Context, url: String): SimpleExoPlayer {
        val player = ExoPlayerFactory.newSimpleInstance(
            context, DefaultTrackSelector()
        )
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        val dataSourceFactory =
            DefaultDataSourceFactory(context, userAgent)
        val source = Uri.parse(url)
        val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
            .createMediaSource(source)
        player?.prepare(mediaSource)
        player?.playWhenReady = false

        return player
    }

    private fun resumePlayer(video: DiscoveryItemMedia) {
        showPlayer(true)
        // A new player is built on each resume and assigned to the view, replacing whatever
        // reference the view held.
        binding.postVideo.player = preparePlayer(context, video.url)
        binding.postVideo.player!!.playWhenReady = true
    }

    private fun pausePlayer() {
        // Only a playing player is torn down; a paused or missing player makes the tap behave like
        // a normal item click.
        if (binding.postVideo.player != null && binding.postVideo.player!!.isPlaying) {
            binding.postVideo.player?.playWhenReady = false
            binding.postVideo.player?.release()
            binding.postVideo.player = null
            showPlayer(false)
        } else {
            listener.invoke(adapterPosition)
        }
    }

    /**
     * The poster and play button are visible exactly when the video view is hidden.
     */
    private fun showPlayer(shouldShow: Boolean) {
        binding.postImage.visibility = if (!shouldShow) View.VISIBLE else View.GONE
        binding.btnPlay.visibility = if (!shouldShow) View.VISIBLE else View.GONE
        binding.postVideo.visibility = if (!shouldShow) View.GONE else View.VISIBLE
    }

    private fun configureSingleImage(imageUrl: String) {
        binding.postImage.visibility = View.VISIBLE
        binding.multiImagePreview.visibility = View.GONE
        binding.iconPreviousImage.visibility = View.GONE
        binding.iconNextImage.visibility = View.GONE
        setPostImage(imageUrl)
        binding.testRv1.setOnClickListener {
            listener.invoke(adapterPosition)
        }
    }

    private fun setPostImage(postImageUrl: String) {
        // Glide is bound to the ImageView, so the request follows that view's lifecycle and a
        // later load into the same view replaces it.
        Glide.with(binding.postImage)
            .load(postImageUrl).error(fallback()).fallback(
                fallback()
            )
            .into(binding.postImage)
    }

    private fun configureMultipleImages(id: String, images: List<DiscoveryItemMedia>) {
        binding.postImage.visibility = View.GONE
        binding.multiImagePreview.visibility = View.VISIBLE
        val pager = binding.multiImagePreview
        pageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onMultiImageSwipe(id,position)
                updateArrows(position)
            }
        }.also { pager.registerOnPageChangeCallback(it) }

        val adapter = ImagePreviewAdapter()
        adapter.setData(images.map { PreviewData.Image(it.url) })

        adapter.setClickListener {
            listener.invoke(adapterPosition)
        }

        pager.adapter = adapter
        // The stored page is read for this post id. updateArrows is called directly so the arrows
        // match the restored page straight away.
        pager.currentItem = multiImagePosition(id)

        updateArrows(multiImagePosition(id))

        binding.iconNextImage.setOnClickListener {
            pager.next()
        }
        binding.iconPreviousImage.setOnClickListener {
            pager.previous()
        }
    }


    // Hides the previous arrow on the first page and the next arrow on the last page.
    private fun updateArrows(currentPage: Int = 0) {
        binding.iconPreviousImage.visibility = if (currentPage != 0) View.VISIBLE else View.GONE
        // With 3 images the last index is 2, so only page 2 hides the next arrow. With no adapter
        // the count falls back to 0 and the page is compared with -1.
        binding.iconNextImage.visibility =
            if (currentPage == (binding.multiImagePreview.adapter?.itemCount ?: 0) - 1) View.GONE else View.VISIBLE
    }

    /**
     * The same drawable serves both as the load-error image and as the image for a null URL.
     */
    private fun fallback(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.n_ic_splash_background_solid)
    }
}
