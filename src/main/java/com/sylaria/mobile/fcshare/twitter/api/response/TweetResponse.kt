/*
 * Decoded tweet id and created_at, both required; created_at is kept as an unparsed string.
 */
package com.sylaria.mobile.fcshare.twitter.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TweetResponse(
    val id: Long,
    @SerialName("created_at")
    val createdAt: String,
)
