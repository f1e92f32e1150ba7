/*
 * Wraps a video upload registration payload under the same "registerUploadRequest" JSON key that
 * the image request uses, so both serialize to one outer shape.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkedInVideoUploadRequest(
    @SerialName("registerUploadRequest")
    val registerVideoUploadRequest: RegisterVideoUploadRequest
)
