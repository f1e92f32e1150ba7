/*
 * Groups per-network settings; either network's configuration may be null.
 */
package com.sylaria.mobile.fcshare.model

data class ShareConfig(
                       val linkedInConfiguration: LinkedInConfiguration?,
                       val twitterConfiguration: TwitterConfiguration?
)
