/*
 * Success, cancel and failure events, where a failure carries a type name, a message and an
 * optional cause.
 */
package com.sylaria.mobile.fcshare.facebook.ui.model

sealed class FacebookEvent {
    object ShareSucceeded : FacebookEvent()
    object ShareCancel : FacebookEvent()
    data class ShareFailure(
        val errorType: String,
        val errorMessage: String,
        val ex: Throwable?
    ) : FacebookEvent()


}
