/*
 * Holds the token and verifier pair read from a redirect URI.
 */
package com.sylaria.mobile.fcshare.twitter.ui.mapper

data class RedirectData(
    val token: String,
    val verifier: String
)
