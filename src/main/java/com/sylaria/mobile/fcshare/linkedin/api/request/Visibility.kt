/*
 * Serializable visibility object whose one field is written under the dotted JSON key shown in the
 * sample, and defaults to PUBLIC when no value is given.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
"visibility": {
    "com.linkedin.ugc.MemberNetworkVisibility": "PUBLIC"
}
 */

@Serializable
data class Visibility (
    @SerialName("com.linkedin.ugc.MemberNetworkVisibility")
    val memberNetworkVisibility: String = PUBLIC,
) {
    companion object {
        private const val PUBLIC = "PUBLIC"
    }
}
