/*
 * Carries one required thumbnail url as a serializable object without default.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
data class Thumbnails(
    val url: String
)
