/*
 * Serializable pair of an asset string and the mechanism nesting its upload URL.
 */
package com.sylaria.mobile.fcshare.linkedin.api

import kotlinx.serialization.Serializable

@Serializable
data class Value(
    val asset: String,
    val uploadMechanism: UploadMechanism
)
