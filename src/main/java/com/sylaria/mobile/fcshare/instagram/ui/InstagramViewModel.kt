/*
 * Turns a share request, and later the outcome of the share, into one-way effects for the UI. init
 * sends a missing-media failure for text, link or URI-less image payloads, and otherwise a media
 * share carrying the text. onResult maps each InstagramShareResult to a failure or ShareSucceeded.
 * Both send into one broadcast channel from viewModelScope, so a collector should subscribe first
 * or effects are lost.
 */
package com.sylaria.mobile.fcshare.instagram.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylaria.mobile.fcshare.instagram.InstagramData
import com.sylaria.mobile.fcshare.instagram.InstagramShare
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class InstagramViewModel : ViewModel() {

    /**
     * Each call launches its own coroutine, so calling it twice emits two effects rather than
     * replacing the first.
     */
    fun init(instagramData: InstagramData) {
        viewModelScope.launch {
            when (val data = instagramData.instagramData) {
                is InstagramShare.Text -> {
                    _effects.send(
                        InstagramEffect.ShareFailure(
                            InstagramFailures.MissingMedia.name, "Media is missing...", null
                        )
                    )
                }

                is InstagramShare.Link -> {
                    _effects.send(
                        InstagramEffect.ShareFailure(
                            InstagramFailures.MissingMedia.name, "Media is missing...", null
                        )
                    )
                }

                is InstagramShare.Image -> {
                    // An image payload with an empty URI list gets the same missing-media failure
                    // as text and links.
                    if (data.fileUris.isNotEmpty())
                        _effects.send(
                            InstagramEffect.ShareWithMedia(
                                media = data.fileUris, data.text,
                            )
                        )
                    else
                        _effects.send(
                            InstagramEffect.ShareFailure(
                                InstagramFailures.MissingMedia.name, "Media is missing...", null
                            )
                        )
                }

                is InstagramShare.Video -> {
                    // The single video file is wrapped in a one-element list so both media cases
                    // use the same ShareWithMedia shape.
                    _effects.send(
                        InstagramEffect.ShareWithMedia(
                            listOf(data.videoFile), data.text
                        )
                    )
                }
            }

        }
    }

    /**
     * NoOp is reported as a missing-app failure rather than as a neutral result; only Done yields
     * success.
     */
    fun onResult(result: InstagramShareResult) {
        viewModelScope.launch {
            when (result) {
                InstagramShareResult.NoOp -> _effects.send(
                    InstagramEffect.ShareFailure(
                        InstagramFailures.MissingInstagramApp.name, "Instagram app is missing...", null
                    )
                )

                InstagramShareResult.Cancel -> _effects.send(
                    InstagramEffect.ShareFailure(
                        InstagramFailures.Cancel.name, "Action was cancelled...", null
                    )
                )

                InstagramShareResult.Done -> _effects.send(InstagramEffect.ShareSucceeded)
            }
        }
    }

    /**
     * Uses the default buffered capacity; each subscriber gets its own copy, and an effect sent
     * while nobody is subscribed is dropped.
     */
    private val _effects = BroadcastChannel<InstagramEffect>(Channel.BUFFERED)
    val effects = _effects
}
