/*
 * Outcomes the page share flow reports: a login token, a login failure, a chosen page, or
 * cancellation.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui

import com.facebook.AccessToken
import com.sylaria.mobile.fcshare.facebook_pages.use_case.model.FacebookPageMeta

sealed class FacebookPageShareResult {
    data class UserLogin(val accessToken: AccessToken) : FacebookPageShareResult()

    data class LoginError(val throwable: Throwable) : FacebookPageShareResult()

    data class PageSelection(val pageData: FacebookPageMeta) : FacebookPageShareResult()
    /**
     * Carries no data, so one shared instance serves.
     */
    object Cancel : FacebookPageShareResult()
}
