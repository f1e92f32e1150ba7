/*
 * The outcomes a Facebook share can report; FacebookViewModel.onResult maps each one to an effect.
 */
package com.sylaria.mobile.fcshare.facebook.ui

/**
 * Share result.
 *
 */
sealed class FacebookShareResult {
    object NoOp : FacebookShareResult()
    object Cancel : FacebookShareResult()
    data class Error(val throwable: Throwable) : FacebookShareResult()
    object Done : FacebookShareResult()
}
