/*
 * Turns a redirect URI into RedirectData by reading its OAuth token and verifier query parameters.
 */
package com.sylaria.mobile.fcshare.twitter.ui.mapper

import android.net.Uri

class AuthCodeMapper {

    fun transform(uri: Uri): RedirectData? {
        val token = uri.getQueryParameter(PARAM_TOKEN)
        val verifier = uri.getQueryParameter(PARAM_VERIFIER)
        // If either parameter is missing, the result is null rather than a partial RedirectData.
        return if (token != null && verifier != null) {
            RedirectData(token, verifier)
        } else {
            null
        }
    }

    companion object {
        const val PARAM_TOKEN = "oauth_token"
        const val PARAM_VERIFIER = "oauth_verifier"
    }
}
