/*
 * Serializable post body holding the author and share content passed in, with the lifecycle state
 * and visibility fixed in the class body instead.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
data class UgcPostRequest(
    val author: String,
    val specificContent: ShareContentPackage,
) {
    private val lifecycleState: String = PUBLISHED
    private val visibility: Visibility = Visibility()

    companion object {
        private const val PUBLISHED = "PUBLISHED"
    }
}
