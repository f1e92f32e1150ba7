/*
 * One-off effects of the page share flow: cancel, log in, pick among pages, upload progress, and
 * share success or failure.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui

import com.sylaria.mobile.fcshare.facebook_pages.use_case.model.PageData

sealed class FacebookPagesEffect {

    object Cancel : FacebookPagesEffect()

    object LogIn : FacebookPagesEffect()

    data class SelectPage(val data: List<PageData>) : FacebookPagesEffect()

    object MediaUploadStarted : FacebookPagesEffect()

    object MediaUploaded : FacebookPagesEffect()

    object ShareSucceeded : FacebookPagesEffect()

    /**
     * ex is nullable, so a failure can be reported without an exception.
     */
    data class ShareFailure(
        val errorType: String,
        val errorMessage: String,
        val ex: Throwable?
    ) : FacebookPagesEffect()
}
