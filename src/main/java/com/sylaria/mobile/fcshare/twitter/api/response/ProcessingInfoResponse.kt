/*
 * Decoded processing status: state is required; an absent check_after_secs decodes as 0, and an
 * absent progress_percent or error decodes as null.
 */
package com.sylaria.mobile.fcshare.twitter.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProcessingInfoResponse(
    val state: String,
    @SerialName("check_after_secs")
    val checkAfterSec: Long = 0,
    @SerialName("progress_percent")
    val progress: Int? = null,
    val error: ErrorResponse? = null,
)
