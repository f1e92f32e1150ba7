/*
 * Serializable holder for one upload URL string, with no other fields.
 */
package com.sylaria.mobile.fcshare.linkedin.api

import kotlinx.serialization.Serializable

@Serializable
data class MediaUploadRequest(
    val uploadUrl: String
)
