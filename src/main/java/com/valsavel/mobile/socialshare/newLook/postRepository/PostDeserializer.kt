package com.valsavel.mobile.socialshare.newLook.postRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.utils.Utils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads a post in the wire format PostSerialieser writes, plus its "id". The stored history
 * belongs to the user signed in at parse time, and createdAt is the parse time.
 */
class PostDeserializer(private val apiKeyManager: ApiKeyManager) : JsonDeserializer<PostDto> {

    /**
     * A post answered on its own (a saved share) counts as page 1.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PostDto =
        deserialize(json.asJsonObject, null, 1)

    fun deserialize(json: JsonObject, nextPage: Int?, currentPage: Int): PostDto {
        val user = json["user"].asJsonObject
        val postUserEntity = PostUserEntity(
            user["id"].asString,
            user["full_name"].asString,
            user["full_name"].asString,
            user.optString("avatar_url"),
            user.optString("job_description") ?: ""
        )
        val postEntity = PostEntity(
            json["id"].asString,
            apiKeyManager.requiresUserId,
            postUserEntity.id,
            json["template_id"].asInt,
            json.optString("post_image_url"),
            json.optString("post_title") ?: "",
            json.optString("post_description") ?: "",
            json["date"].asString,
            getSocialPostType(json["social_network"].asString),
            nextPage,
            currentPage,
            null,
            Utils.timestamp()
        )
        return PostDto(postEntity, postUserEntity)
    }

    private fun JsonObject.optString(key: String): String? =
        get(key)?.takeUnless { it.isJsonNull }?.asString

    /**
     * The reverse of PostSerialieser's names; any other name throws.
     */
    private fun getSocialPostType(name: String): SocialPostType = when (name) {
        "facebook" -> SocialPostType.FACEBOOK
        "linkedin" -> SocialPostType.LINKEDIN
        "twitter" -> SocialPostType.TWITTER
        "instagram" -> SocialPostType.INSTAGRAM
        "fb_business" -> SocialPostType.FACEBOOK_PAGES
        else -> throw IllegalArgumentException("Unknown social network $name")
    }
}
