/*
 * Builds the authorize URL by appending the given token to a fixed base URL.
 */
package com.sylaria.mobile.fcshare.twitter.ui.mapper

class AuthUriMapper {

    fun transform(authToken: String): String {
        return BASE_URL.addQueryParam(QUERY_AUTH_TOKEN, authToken)
    }

    /**
     * For a token abc the result is the base followed by oauth_token=abc&, so it ends with an
     * ampersand.
     */
    fun String.addQueryParam(key: String, value: String): String =
        this + key + "=" + value + "&"

    companion object {
        const val BASE_URL = "https://api.twitter.com/oauth/authorize?"
        const val QUERY_AUTH_TOKEN = "oauth_token"
    }
}
