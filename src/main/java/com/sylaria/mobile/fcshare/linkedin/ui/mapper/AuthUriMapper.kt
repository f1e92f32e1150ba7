/*
 * Builds the authorization URL string by appending response_type, client_id, redirect_uri and
 * scope to BASE_URL in that order.
 */
package com.sylaria.mobile.fcshare.linkedin.ui.mapper

import java.net.URLEncoder

internal class AuthUriMapper {
    fun transform(clientId: String, redirectUrl: String): String {
        // Only the redirect URL is percent-encoded; clientId is appended as given.
        val encodedRedirectUri = URLEncoder.encode(redirectUrl, "utf-8")
        return BASE_URL
            .addQueryParam(QUERY_RESPONSE_TYPE, VALUE_RESPONSE_TYPE)
            .addQueryParam(QUERY_CLIENT_ID, clientId)
            .addQueryParam(QUERY_REDIRECT_URI, encodedRedirectUri)
            .addQueryParam(QUERY_SCOPE, SCOPE)
    }

    /**
     * Each pair ends with '&', so the result has a trailing ampersand, e.g.
     * "...&scope=r_liteprofile%20w_member_social&".
     */
    fun String.addQueryParam(key: String, value: String) = "$this$key=$value&"

    companion object {
        const val VALUE_RESPONSE_TYPE = "code"
        const val QUERY_RESPONSE_TYPE = "response_type"
        const val QUERY_CLIENT_ID = "client_id"
        const val QUERY_REDIRECT_URI = "redirect_uri"
        const val QUERY_SCOPE = "scope"
        const val BASE_URL = "https://www.linkedin.com/oauth/v2/authorization?"
        /**
         * Already percent-encoded, because it is appended without URLEncoder.
         */
        const val SCOPE = "r_liteprofile%20w_member_social"
    }
}
