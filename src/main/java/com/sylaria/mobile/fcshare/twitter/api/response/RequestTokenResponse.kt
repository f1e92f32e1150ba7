/*
 * Plain holder of token values; without @Serializable, kotlinx.serialization cannot decode it.
 */
package com.sylaria.mobile.fcshare.twitter.api.response

data class RequestTokenResponse(
    val authToken: String,
    val authSecret: String,
    val callbackConfirmed: Boolean,
)
