/*
 * Serializable register-upload request for a feed-share video. Callers set only the owner, and
 * unlike the image request it declares no upload mechanism.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
data class RegisterVideoUploadRequest(
    val owner: String,
){
    private val recipes: List<String> = listOf(FEED_SHARE_VIDEO)
    private val serviceRelationships: List<ServiceRelationship> = listOf(ServiceRelationship())

    companion object{
        const val FEED_SHARE_VIDEO = "urn:li:digitalmediaRecipe:feedshare-video"
    }
}
