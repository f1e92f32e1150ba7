/*
 * Video view that pauses and resumes playback with its host screen's lifecycle. The hosting
 * context must be a LifecycleOwner, or the casts throw ClassCastException. The view registers as
 * an observer at construction and on attach, and unregisters on detach.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.exoplayer2.Player
import com.jarvanmo.exoplayerview.ui.ExoVideoView

class ValsavelVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExoVideoView(context, attrs, defStyleAttr),
    LifecycleObserver {

    init {
        (context as LifecycleOwner).lifecycle.addObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as LifecycleOwner).lifecycle.addObserver(this)
    }

    /**
     * Unregistering stops pause and resume calls while the view is off screen, until it is
     * attached again.
     */
    override fun onDetachedFromWindow() {
        (context as LifecycleOwner).lifecycle.removeObserver(this)
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pause()
    }

    /**
     * False while buffering, ended, idle or paused; only a ready player set to play counts as
     * playing.
     */
    fun isPlaying() = player != null && player.playbackState == Player.STATE_READY && player.playWhenReady

}
