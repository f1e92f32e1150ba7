/*
 * Decodes a token reply whose access_token and expires_in keys are both required strings, so a
 * missing key fails decoding.
 */
package com.sylaria.mobile.fcshare.linkedin.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkedInAccessTokenResponse(
    @SerialName("access_token")
    val accessToken: String,

    @SerialName("expires_in")
    val expiresIn: String
)
