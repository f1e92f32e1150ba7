/*
 * Result of parsing a redirect: either an authorization code string or a LinkedInErrors reason.
 */
package com.sylaria.mobile.fcshare.linkedin.ui.model

import com.sylaria.mobile.fcshare.linkedin.LinkedInErrors

sealed class LinkedInLogin {
    data class Code(val string: String) : LinkedInLogin()
    data class Error(val error: LinkedInErrors) : LinkedInLogin()
}
