/*
 * Pairs a page's name and id with its full FacebookPageMeta.
 */
package com.sylaria.mobile.fcshare.facebook_pages.use_case.model

data class PageData(
    val pageName: String,
    val pageId: String,
    val facebookPageMeta: FacebookPageMeta
)
