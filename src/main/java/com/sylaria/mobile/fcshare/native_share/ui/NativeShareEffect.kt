/*
 * Declares the effects the share view model emits: idle, share text, share text with media,
 * success, and failure with an error type, message and optional cause.
 */
package com.sylaria.mobile.fcshare.native_share.ui

import com.sylaria.mobile.fcshare.native_share.Media

sealed class NativeShareEffect {
    object None : NativeShareEffect()
    data class ShareText(val text: String) : NativeShareEffect()
    data class ShareWithMedia(val text: String, val media: List<Media>) : NativeShareEffect()
    object ShareSucceeded : NativeShareEffect()
    data class ShareFailure(val errorType: String, val errorMessage: String, val ex: Throwable?) :
        NativeShareEffect()
}
