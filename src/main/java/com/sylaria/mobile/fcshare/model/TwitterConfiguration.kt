/*
 * App key, secret and redirect URL are required; token and user fields may be null.
 */
package com.sylaria.mobile.fcshare.model

data class TwitterConfiguration(
    val appKey: String,
    val appSecret: String,
    val redirectUrl: String,
    val accessToken: String?,
    val accessSecret: String?,
    val userId: String?,
    val userName: String?
)
