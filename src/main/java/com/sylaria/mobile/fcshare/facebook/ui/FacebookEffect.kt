/*
 * Sealed set of effects the view model sends to the fragment: a Share request with built SDK
 * content, then success, cancel, or failure with details.
 */
package com.sylaria.mobile.fcshare.facebook.ui

import com.facebook.share.model.ShareContent

sealed class FacebookEffect {
    object None : FacebookEffect()

    data class Share(val shareData: ShareContent<*, *>) : FacebookEffect()

    object ShareSucceeded : FacebookEffect()
    data class ShareFailure(val errorType: String, val errorMessage: String, val ex: Throwable?) : FacebookEffect()
    object ShareCancel : FacebookEffect()

}
