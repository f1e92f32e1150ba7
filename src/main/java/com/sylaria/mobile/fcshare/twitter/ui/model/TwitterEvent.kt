/*
 * Defines the events for login, loading, media upload and the share outcome in a Twitter sharing
 * flow.
 */
package com.sylaria.mobile.fcshare.twitter.ui.model

sealed class TwitterEvent {
    data class UserLogin(
        val authToken: String,
        val authSecret: String,
        val userId: String?,
        val userName: String?
    ) : TwitterEvent()

    object Loading : TwitterEvent()
    /**
     * Carries a callback that the receiver can invoke to cancel the upload.
     */
    data class MediaUploadStarted(val cancellationHandler: () -> Unit) : TwitterEvent()
    object MediaUploadCompleted : TwitterEvent()
    object ShareSucceeded : TwitterEvent()
    data class ShareFailure(
        val errorType: String,
        val errorMessage: String,
        val ex: Throwable?
    ) : TwitterEvent()
}
