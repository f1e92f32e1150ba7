/*
 * Turns an interests JSON response into entities, reading id and title from each element of its
 * data array.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import javax.inject.Inject

class InterestsDeserializer @Inject constructor(private val apiKeyManager: ApiKeyManager) :
    JsonDeserializer<InterestsResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): InterestsResponse {
        // A missing data key gives an empty list; a non-object root or a non-array data value
        // makes Gson throw.
        val data = json.asJsonObject?.get("data")?.asJsonArray

        val interestsResponse = ArrayList<InterestsEntity>().apply {
            if (data != null && data.size() > 0) {
                data.forEach {
                    val interests = it.asJsonObject

                    // An element lacking id or title throws here, which fails the whole response.
                    val id = interests["id"].asString
                    val text = interests["title"].asString

                    add(
                        InterestsEntity(
                            id,
                            text,
                            apiKeyManager.requiresUserId,
                            false
                        )
                    )
                }
            }
        }
        return InterestsResponse(interestsResponse)
    }
}
