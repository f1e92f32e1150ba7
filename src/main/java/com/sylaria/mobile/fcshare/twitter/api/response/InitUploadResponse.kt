/*
 * Decodes an upload-init reply by mapping the snake_case keys media_id, media_id_string and
 * expires_after_secs onto camelCase properties.
 */
package com.sylaria.mobile.fcshare.twitter.api.response

@kotlinx.serialization.Serializable
data class InitUploadResponse(@kotlinx.serialization.SerialName("media_id") val mediaId: Long, @kotlinx.serialization.SerialName("media_id_string") val mediaIdString: Long, @kotlinx.serialization.SerialName("expires_after_secs") val expiresInSec: Long)
