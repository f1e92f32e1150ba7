/*
 * Serializable register-upload request for a feed-share image. Callers set only the owner, and
 * every other field is fixed by the class.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
data class RegisterImageUploadRequest(
    val owner: String,
){
    private val recipes: List<String> = listOf(FEED_SHARE_IMAGE)
    /**
     * Built from ServiceRelationship's own default values.
     */
    private val serviceRelationships: List<ServiceRelationship> = listOf(ServiceRelationship())
    private val supportedUploadMechanism: List<String> = listOf(SYNCHRONOUS_UPLOAD)

    companion object{
        const val FEED_SHARE_IMAGE = "urn:li:digitalmediaRecipe:feedshare-image"
        const val SYNCHRONOUS_UPLOAD = "SYNCHRONOUS_UPLOAD"
    }
}
