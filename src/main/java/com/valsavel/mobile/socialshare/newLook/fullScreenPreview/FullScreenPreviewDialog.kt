/*
 * Shows one image or video URL in a dialog stretched to the whole window, with a close button that
 * dismisses it. The companion functions store the URL in the fragment arguments, plus a resume
 * position for video, and onViewCreated reads those keys to choose which view to show. On
 * dismissal a video's current position goes back through the callback so the caller can resume
 * from there.
 */
package com.valsavel.mobile.socialshare.newLook.fullScreenPreview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.FragmentFullScreenBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseDialogFragment
import com.jarvanmo.exoplayerview.media.SimpleMediaSource

class FullScreenPreviewDialog : BaseDialogFragment<FragmentFullScreenBinding>() {

    override val bindingInflater: (LayoutInflater) -> FragmentFullScreenBinding
        get() = FragmentFullScreenBinding::inflate

    private var callback : ((Long) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An image URL shows the image view, hides the video view and has Glide load the URL into
        // it.
        requireArguments().getString(IMAGE_URL)?.let { url ->
            binding.apply {
                previewImage.visibility = View.VISIBLE

                previewVideo.visibility = View.GONE
            }
            Glide.with(binding.previewImage)
                .load(url)
                .into(binding.previewImage)
        }

        requireArguments().getString(VIDEO_URL)?.let { url ->
            val time = requireArguments().getLong(VIDEO_RESUME_TIME)
            binding.apply {
                previewImage.visibility = View.GONE

                previewVideo.apply {
                    visibility = View.VISIBLE
                    // The dialog already fills the window (see onStart), so the player's own
                    // enter-fullscreen control is hidden.
                    changeWidgetVisibility(R.id.exo_player_enter_fullscreen, View.GONE)
                    play(SimpleMediaSource(url))
                }
                previewVideo.player.seekTo(time)
            }
        }

        binding.close.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The safe call skips reading the position when no callback is set, as for image previews;
        // the position is read before releasePlayer so the caller gets the point where playback
        // stopped.
        callback?.invoke(binding.previewVideo.player.currentPosition)
        binding.previewVideo.releasePlayer()
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "FullScreenPreviewDialog"
        const val IMAGE_URL = "com.valsavel.mobile.socialshare.newLook.fullScreenPreview.ImageUrl"
        const val VIDEO_URL = "com.valsavel.mobile.socialshare.newLook.fullScreenPreview.VideoUrl"
        const val VIDEO_RESUME_TIME = "com.valsavel.mobile.socialshare.newLook.fullScreenPreview.ResumeTime"

        fun previewImage(
            fragmentManager: FragmentManager,
            imageUrl: String
        ) {
            FullScreenPreviewDialog().apply {
                arguments = bundleOf(IMAGE_URL to imageUrl)
            }.show(fragmentManager, TAG)

        }

        fun previewVideo(
            fragmentManager: FragmentManager,
            videoUrl: String,
            resumeTime: Long,
            callback: (Long) -> Unit,
        ) {
            FullScreenPreviewDialog().apply {
                arguments = bundleOf(VIDEO_URL to videoUrl, VIDEO_RESUME_TIME to resumeTime)
            }.also {
                it.show(fragmentManager, TAG)
                // The callback lives only in this field and is first read in onDismiss, so
                // assigning it just after show is in time.
                it.callback = callback
            }

        }

    }
}
