/*
 * Builds the JSON body for a post by hand when Gson serializes a PostDto. serialize passes the
 * dto's post and user entities to getPost. getPost writes the post fields, a backend name for the
 * social network and a fixed android platform tag, then nests the object from getUser under the
 * user key. The type and context arguments are not used.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PostSerialieser : JsonSerializer<PostDto> {
    override fun serialize(
        src: PostDto,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return getPost(src.postEntity, src.postUserEntity)
    }

    private fun getPost(postEntity: PostEntity, postUserEntity: PostUserEntity): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("template_id", postEntity.templateId)
        jsonObject.addProperty("post_image_url", postEntity.postImageUrl)
        jsonObject.addProperty("post_title", postEntity.title)
        jsonObject.addProperty("post_description", postEntity.description)
        // The enum is translated through getSocialNetworkType, so the names sent come from that
        // mapping and not from the enum constant names; for example, FACEBOOK_PAGES is sent as
        // fb_business.
        jsonObject.addProperty("social_network", getSocialNetworkType(postEntity.socialPostType))
        jsonObject.addProperty("date", postEntity.date)
        jsonObject.addProperty("platform", "android")

        val user = getUser(postUserEntity)
        jsonObject.add("user", user)

        return jsonObject
    }

    private fun getUser(postUserEntity: PostUserEntity): JsonObject {
        val jsonObject = JsonObject()
        // The stored id is a String but is sent as a JSON number; toInt throws
        // NumberFormatException for any value that is not a decimal Int, so "42" is sent as 42.
        jsonObject.addProperty("id", postUserEntity.id.toInt())
        jsonObject.addProperty("avatar_url", postUserEntity.avatarUrl)
        jsonObject.addProperty("full_name", postUserEntity.userRealName)
        jsonObject.addProperty("job_description", postUserEntity.jobDescription)

        return jsonObject
    }

    private fun getSocialNetworkType(socialPostType: SocialPostType): String {
        return when (socialPostType) {
            SocialPostType.FACEBOOK -> "facebook"
            SocialPostType.LINKEDIN -> "linkedin"
            SocialPostType.TWITTER -> "twitter"
            SocialPostType.INSTAGRAM -> "instagram"
            SocialPostType.FACEBOOK_PAGES -> "fb_business"
            SocialPostType.NATIVE_SHARE -> TODO("@dev: this should be implemented when the be supports native sharing")
        }
    }
}
