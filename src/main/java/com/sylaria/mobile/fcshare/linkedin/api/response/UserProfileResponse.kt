/*
 * Decodes only the profile id; any other JSON key throws unless the Json instance ignores unknown
 * keys.
 */
package com.sylaria.mobile.fcshare.linkedin.api.response

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileResponse(
    val id: String,
)
