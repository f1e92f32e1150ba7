/*
 * Wraps an image upload registration payload so kotlinx.serialization writes it under the JSON key
 * "registerUploadRequest", not the Kotlin property name.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkedInImageUploadRequest(
    @SerialName("registerUploadRequest")
    val registerImageUploadRequest: RegisterImageUploadRequest
)
