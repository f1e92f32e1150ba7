/*
 * Turns a redirect Uri into a LinkedInLogin. A "code" query parameter takes priority and becomes
 * Code. Otherwise the "error" parameter is mapped to a LinkedInErrors value, with UNKNOWN for any
 * unrecognized error string.
 */
package com.sylaria.mobile.fcshare.linkedin.ui.mapper

import android.net.Uri
import com.sylaria.mobile.fcshare.linkedin.LinkedInErrors
import com.sylaria.mobile.fcshare.linkedin.ui.model.LinkedInLogin

internal class AuthCodeMapper {

    fun transform(uri: Uri): LinkedInLogin =
        uri.getQueryParameter(LINKED_IN_CODE)?.let(LinkedInLogin::Code) ?: extractError(uri)

    private fun extractError(uri: Uri): LinkedInLogin {
        // A Uri with neither parameter still yields Error(UNKNOWN), so the result is never null.
        return uri.getQueryParameter(LINKED_IN_ERROR)?.let { error ->
            when (error) {
                LINKED_IN_ERROR_login -> LinkedInErrors.USER_CANCELED_LOGIN
                LINKED_IN_ERROR_AUTH -> LinkedInErrors.USER_CANCELED_AUTH
                else -> LinkedInErrors.UNKNOWN
            }.let(LinkedInLogin::Error)
        } ?: LinkedInLogin.Error(LinkedInErrors.UNKNOWN)

    }

    companion object {
        const val LINKED_IN_CODE = "code"
        const val LINKED_IN_ERROR = "error"
        const val LINKED_IN_ERROR_login = "user_cancelled_login"
        const val LINKED_IN_ERROR_AUTH = "user_cancelled_authorize"
    }
}
