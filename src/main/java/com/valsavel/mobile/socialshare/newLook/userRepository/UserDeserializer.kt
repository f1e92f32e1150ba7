/*
 * Gson adapter that builds a UserEntity from the user settings JSON. Name and email fields come
 * from the top-level object, while the primary id, the customer fields and the avatar come from
 * the first entry of the "identities" array. A required field that is missing makes the Gson calls
 * throw, so parsing the whole response fails.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UserDeserializer : JsonDeserializer<UserEntity> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UserEntity {
        // The primary key is the first identity owner's user_identity_id, not the top-level "id";
        // the top-level value is stored separately as topLevelUserId.
        val userId = getUserId(json)
        val userRealName = getRealName(json)
        val userName = json.asJsonObject["username"].asString
        val avatarUrl = getAvatarUrl(json)
        val jobDescription = getJobDescription()
        val firstName = getFirstName(json)
        val lastName = getLastName(json)
        val email = getEmail(json)
        val topLevelUserId = getTopLevelUserId(json)
        val ownerCustomerId = getOwnerCustomerId(json)
        val ownerCustomerName = getOwnerCustomerName(json)
        return UserEntity(
            id = userId,
            userRealName = userRealName,
            userName = userName,
            avatarUrl = avatarUrl,
            jobDescription = jobDescription,
            firstName = firstName,
            lastName = lastName,
            email = email,
            topLevelUserId = topLevelUserId,
            ownerCustomerId = ownerCustomerId,
            ownerCustomerName = ownerCustomerName,
        )
    }

    /**
     * Joins the first and last name with a single space, e.g. "Ada" and "Lovelace" give "Ada
     * Lovelace".
     */
    private fun getRealName(jsonElement: JsonElement) =
        "%s %s".format(getFirstName(jsonElement), getLastName(jsonElement))

    private fun getFirstName(jsonElement: JsonElement) =
        jsonElement.asJsonObject["first_name"].asString

    private fun getLastName(jsonElement: JsonElement) =
        jsonElement.asJsonObject["last_name"].asString

    private fun getEmail(jsonElement: JsonElement) =
        jsonElement.asJsonObject["email_address"].asString

    /**
     * Like the other identity-based getters, this reads only identities[0], so any further
     * identities are ignored.
     */
    private fun getUserId(jsonElement: JsonElement) =
        jsonElement.asJsonObject["identities"].asJsonArray[0].asJsonObject["owner"].asJsonObject["user_identity_id"].asString

    private fun getTopLevelUserId(jsonElement: JsonElement) =
        jsonElement.asJsonObject["id"].asString

    private fun getOwnerCustomerId(jsonElement: JsonElement) =
        jsonElement.asJsonObject["identities"].asJsonArray[0].asJsonObject["owner"].asJsonObject["customer_id"].asString

    private fun getOwnerCustomerName(jsonElement: JsonElement) =
        jsonElement.asJsonObject["identities"].asJsonArray[0].asJsonObject["customer"].asJsonObject["name"].asString

    /**
     * The avatar is optional: a first identity without an "img_url" key yields null, which
     * UserAvatar exposes as a null url.
     */
    private fun getAvatarUrl(jsonElement: JsonElement): String? {
        val firstIdentity = jsonElement.asJsonObject["identities"].asJsonArray[0].asJsonObject
        return if (firstIdentity.has("img_url")) {
            firstIdentity.get("img_url").asString
        } else null
    }

    private fun getJobDescription() =
        "todo"
}
