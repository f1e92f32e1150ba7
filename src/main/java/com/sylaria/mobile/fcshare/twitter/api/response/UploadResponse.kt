package com.sylaria.mobile.fcshare.twitter.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines UploadResponse.
 */
@Serializable
data class UploadResponse(
    @SerialName("media_id") val mediaId: Long,
    @SerialName("processing_info") val processingInfo: ProcessingInfoResponse? = null,
)
