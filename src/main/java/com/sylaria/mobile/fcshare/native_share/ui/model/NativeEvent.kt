/*
 * Outcome of a native share: success, or a failure with type, message and optional cause.
 */
package com.sylaria.mobile.fcshare.native_share.ui.model

sealed class NativeEvent {
    object ShareSucceeded: NativeEvent()
    data class ShareFailure(
        val errorType: String,
        val errorMessage: String,
        val ex: Throwable?
    ): NativeEvent()
}
