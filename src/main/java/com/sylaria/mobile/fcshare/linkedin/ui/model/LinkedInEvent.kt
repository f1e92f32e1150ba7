/*
 * Events for login, loading, media upload and share outcomes; MediaUploadStarted carries a
 * callback that cancels the upload.
 */
package com.sylaria.mobile.fcshare.linkedin.ui.model

sealed class LinkedInEvent {

    /**
     * The token is required, but userId may be null.
     */
    data class UserLogin(val authToken: String, val userId: String?) : LinkedInEvent()

    object Loading : LinkedInEvent()
    data class MediaUploadStarted(val cancellationHandler: () -> Unit) : LinkedInEvent()
    object MediaUploadCompleted : LinkedInEvent()
    object ShareSucceeded : LinkedInEvent()
    data class ShareFailure(
        val errorType: String,
        val errorMessage: String,
        val ex: Throwable?
    ) : LinkedInEvent()
}
