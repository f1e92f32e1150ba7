/*
 * Serializes a fixed owner relationship to user-generated content; no constructor arguments, so
 * every instance holds identical values.
 */
package com.sylaria.mobile.fcshare.linkedin.api.request

import kotlinx.serialization.Serializable

@Serializable
class ServiceRelationship {
    /**
     * Private properties still serialize, but kotlinx.serialization writes default-valued
     * properties only when the encoder is set to encode defaults.
     */
    private val identifier = URN_USER_GENERATED_CONTENT
    private val relationshipType = RELATIONSHIP_TYPE

    companion object {
        const val URN_USER_GENERATED_CONTENT = "urn:li:userGeneratedContent"
        const val RELATIONSHIP_TYPE = "OWNER"
    }
}
