/*
 * Events for the pages sharing screen, covering loading, the share result and media upload
 * progress.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui.model

sealed class FacebookPagesEvent {
    // general
    object Loading : FacebookPagesEvent()
    // succeeded in sharing
    object ShareSucceeded : FacebookPagesEvent()
    object ShareCancel : FacebookPagesEvent()
    data class ShareFailure(
        val errorType: String,
        val errorMessage: String,
        val ex: Throwable?
    ) : FacebookPagesEvent()
    // media content share
    data class MediaUploadStarted(
        val cancellationHandler: () -> Unit
    ) : FacebookPagesEvent()

    /**
     * Marks the end of the upload that MediaUploadStarted began.
     */
    object MediaUploadCompleted : FacebookPagesEvent()
}
