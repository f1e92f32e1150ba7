/*
 * Models one-off share outcomes as a closed set: nothing pending, sharing files with text,
 * success, or failure with details.
 */
package com.sylaria.mobile.fcshare.instagram.ui

import java.io.File

sealed class InstagramEffect {
    object None : InstagramEffect()

    data class ShareWithMedia(
        val media: List<File>,
        val text: String
    ) : InstagramEffect()

    object ShareSucceeded : InstagramEffect()

    /**
     * ex is nullable, so a failure can be reported without any exception behind it.
     */
    data class ShareFailure(
        val errorType: String,
        val errorMessage: String,
        val ex: Throwable?
    ) : InstagramEffect()
}
