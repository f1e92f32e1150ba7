/*
 * Shows a video preview with a remove button, driven entirely by the `media` property. Assigning
 * media loads the player paused on that item's URL. Clearing it releases the player and hides the
 * view. The player is also released on detach and rebuilt from the kept `media` on reattach, with
 * `playerReleased` recording that a release happened.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.editPageDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewRemovableVideoBinding
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.ShareMedia
import com.jarvanmo.exoplayerview.media.SimpleMediaSource

class RemovableVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRemovableVideoBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_removable_video, this, true)
        binding = ViewRemovableVideoBinding.bind(this)

        // The player's fullscreen button is hidden, so the preview stays inside this layout.
        binding.postVideo.changeWidgetVisibility(R.id.exo_player_enter_fullscreen, GONE)
        // Remove clears media, and the setter then releases the player and hides the view.
        binding.remove.setOnClickListener {
            media = null
        }
    }

    /**
     * Every assignment reruns this setter, even when the value is unchanged; `onAttachedToWindow`
     * relies on this to reload the player.
     */
    var media: ShareMedia? = null
        set(value) {
            field = value

            if (value != null) {
                val mediaSource = SimpleMediaSource(value.originalUrl)
                // Starting and then pausing at once loads the source without leaving it playing.
                binding.postVideo.play(mediaSource)
                binding.postVideo.pause()
            } else {
                binding.postVideo.pause()
                binding.postVideo.releasePlayer()
                visibility = GONE
            }
        }

    /**
     * Set only on detach, so reattaching without a prior release does not rebuild the player.
     */
    private var playerReleased = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (playerReleased) {
            playerReleased = false
            // Self-assignment reruns the setter. If media is null, this releases the player again
            // and hides the view.
            media = media
        }
    }

    override fun onDetachedFromWindow() {
        binding.postVideo.releasePlayer()
        playerReleased = true
        super.onDetachedFromWindow()
    }
}
