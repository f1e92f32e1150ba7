/*
 * Wraps a ShareContent so kotlinx.serialization writes it under the key
 * com.linkedin.ugc.ShareContent.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareContentPackage (

    @SerialName("com.linkedin.ugc.ShareContent")
    val shareContent: ShareContent,

    )
