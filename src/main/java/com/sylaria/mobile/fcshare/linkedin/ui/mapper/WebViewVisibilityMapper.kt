/*
 * Decides from a URL whether the web view should be shown. It returns true when the URL contains
 * the login page, the OAuth path or the checkpoint challenge address as a substring, and false
 * otherwise.
 */
package com.sylaria.mobile.fcshare.linkedin.ui.mapper

import android.util.Log

internal class WebViewVisibilityMapper {

    fun transform(url: String): Boolean {
        Log.d(WebViewVisibilityMapper::class.simpleName, "url $url")
        return url.contains(LOGIN_UI_URL)
            || url.contains(AUTH_URL)
            || url.contains(F2A_CHALLENGE)
    }

    companion object {
        const val LOGIN_UI_URL = "https://www.linkedin.com/uas/login"
        const val AUTH_URL = "https://www.linkedin.com/oauth/v2/"
        const val F2A_CHALLENGE = "https://www.linkedin.com/checkpoint/challenge"
    }
}
