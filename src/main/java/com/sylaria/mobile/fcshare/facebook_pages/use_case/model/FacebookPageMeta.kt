/*
 * Bundles one page's name, id and its own access token.
 */
package com.sylaria.mobile.fcshare.facebook_pages.use_case.model

import com.facebook.AccessToken

data class FacebookPageMeta(
    val name: String,
    val pageAccessToken: AccessToken,
    val pageId: String
)
