/*
 * Converts a share request and its outcome into one-time effects for the UI. init picks a text or
 * media effect by share kind, and onResult maps the returned result to success or a typed failure.
 * Both send on effects from viewModelScope.
 */
package com.sylaria.mobile.fcshare.native_share.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylaria.mobile.fcshare.native_share.NativeData
import com.sylaria.mobile.fcshare.native_share.NativeShare
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class NativeShareShareViewModel: ViewModel() {
    /**
     * A subscriber gets only items sent after it opens its subscription, so the UI must subscribe
     * before calling init.
     */
    val effects = BroadcastChannel<NativeShareEffect>(Channel.BUFFERED)

    fun init(nativeData: NativeData) {
        viewModelScope.launch {
            // Link is sent as plain text, the same as Text; Image and Video both carry their
            // files.
            when(val share = nativeData.nativeData) {
                is NativeShare.Text -> { effects.send(NativeShareEffect.ShareText(share.text)) }
                is NativeShare.Link -> { effects.send(NativeShareEffect.ShareText(share.text)) }
                is NativeShare.Image -> { effects.send(NativeShareEffect.ShareWithMedia(share.text, share.files)) }
                is NativeShare.Video -> { effects.send(NativeShareEffect.ShareWithMedia(share.text, share.files)) }
            }
        }
    }

    fun onResult(result: NativeShareResult) {
        viewModelScope.launch {
            when(result) {
                // NoOp is reported as a MissingApp failure with no exception attached.
                NativeShareResult.NoOp -> { effects.send(NativeShareEffect.ShareFailure(NativeShareFailures.MissingApp.name, "Instagram app is missing...", null)) }
                NativeShareResult.Cancel -> { effects.send(NativeShareEffect.ShareFailure(NativeShareFailures.Cancel.name, "Action was cancelled...", null)) }
                NativeShareResult.Done -> { effects.send(NativeShareEffect.ShareSucceeded) }
            }
        }
    }
}
