/*
 * Lists every effect a LinkedIn sign-in and share flow can emit, from opening the auth URL through
 * media upload to the share result; being sealed, a when over it can be exhaustive.
 */
package com.sylaria.mobile.fcshare.linkedin.ui

import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData

sealed class LinkedInEffect {
    object None : LinkedInEffect()
    data class OpenAuthUrl(val url: String): LinkedInEffect()
    object CloseWebView: LinkedInEffect()
    data class UserLogIn(val linkedInUser: LinkedInUserData): LinkedInEffect()
    object Loading: LinkedInEffect()
    object MediaUploadStarted: LinkedInEffect()
    object MediaUploaded: LinkedInEffect()
    /**
     * The post id is nullable, so a success can be reported without one.
     */
    data class ShareSucceeded(val postId: Long?): LinkedInEffect()
    /**
     * The throwable is optional, so a failure can carry only a type and message.
     */
    data class ShareFailure(val type: String, val message: String, val throwable: Throwable?) : LinkedInEffect()
}
