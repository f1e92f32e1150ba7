package com.sylaria.mobile.fcshare.linkedin.api

import kotlinx.serialization.Serializable

/**
 * Answer of assets?action=registerUpload: the asset URN and where to upload its bytes.
 */
@Serializable
data class LinkedInAssetResponse(
    val value: Value
)
