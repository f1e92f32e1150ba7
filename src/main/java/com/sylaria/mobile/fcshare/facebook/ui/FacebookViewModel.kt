/*
 * Turns share data and share outcomes into FacebookEffect values that are sent on a broadcast
 * channel for the UI to act on. init runs first with the data. A text share fails at once as
 * missing media. A link, image or video share is mapped and sent as a Share effect. After the
 * share attempt, onResult turns the reported FacebookShareResult into a success, cancel or failure
 * effect. Each call launches its send in viewModelScope, so pending sends stop when the view model
 * is cleared.
 */
package com.sylaria.mobile.fcshare.facebook.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylaria.mobile.fcshare.facebook.FacebookData
import com.sylaria.mobile.fcshare.facebook.FacebookShare
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Facebook shares.
 *
 */
class FacebookViewModel : ViewModel() {
    private val shareMapper by lazy {
        FacebookShareMapper()
    }

    /**
     * The channel is buffered and broadcast, so each subscriber gets only the effects sent after
     * it subscribes, and send suspends while the buffer is full.
     */
    private val _effects: BroadcastChannel<FacebookEffect> = BroadcastChannel(Channel.BUFFERED)
    val effects: BroadcastChannel<FacebookEffect>
        get() = _effects

    fun init(data: FacebookData) {
        viewModelScope.launch {
            val facebookShare = data.facebookData
            when {
                facebookShare is FacebookShare.Text -> {
                    _effects.send(
                        FacebookEffect.ShareFailure(
                            errorType = FacebookFailures.MissingMedia.name,
                            errorMessage = "Media is missing...",
                            ex = null
                        )
                    )
                }
                facebookShare is FacebookShare.Link ||
                facebookShare is FacebookShare.Image ||
                facebookShare is FacebookShare.Video-> {
                    val shareContent = shareMapper.transform(facebookShare)
                    _effects.send(FacebookEffect.Share(shareContent))
                }
                else -> {}
            }
        }
    }

    /**
     * NoOp is reported as a missing Facebook app, not ignored.
     */
    fun onResult(result: FacebookShareResult) {
        viewModelScope.launch {
            when (result) {
                is FacebookShareResult.NoOp -> _effects.send(
                    FacebookEffect.ShareFailure(
                        errorType = FacebookFailures.MissingFacebookApp.name,
                        errorMessage = "Facebook app is missing...",
                        ex = null
                    )
                )
                is FacebookShareResult.Cancel -> _effects.send(FacebookEffect.ShareCancel)
                is FacebookShareResult.Error -> _effects.send(
                    FacebookEffect.ShareFailure(
                        errorType = FacebookFailures.FacebookError.name,
                        errorMessage = "FB error...",
                        ex = result.throwable
                    )
                )
                is FacebookShareResult.Done -> _effects.send(FacebookEffect.ShareSucceeded)
            }
        }
    }
}
