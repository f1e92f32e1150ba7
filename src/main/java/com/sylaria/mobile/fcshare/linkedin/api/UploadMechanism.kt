/*
 * Wraps the upload request under a long dotted key; @SerialName maps that serialized key to the
 * short Kotlin property name.
 */
package com.sylaria.mobile.fcshare.linkedin.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadMechanism(
    @SerialName("com.linkedin.digitalmedia.uploading.MediaUploadHttpRequest")
    val mediaUploadHttpRequest: MediaUploadRequest
)
