/*
 * Turns a hydra-style JSON collection into a DiscoverResponse. Members become DiscoverEntity
 * objects through DiscoverTemplateEntityDeserialiser, the next page number is read from the
 * hydra:next link inside hydra:view, and hydra:totalItems gives the total. Exceptions are caught
 * here and never reach Gson.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.utils.Utils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

import javax.inject.Inject

class DiscoverTemplateDeserializer @Inject constructor(
        apiKeyManager: ApiKeyManager
) : JsonDeserializer<DiscoverResponse> {

    private val discoverEntityDeserialiser = DiscoverTemplateEntityDeserialiser(apiKeyManager)

    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): DiscoverResponse = try {
        json.asJsonObject.run {
            DiscoverResponse(getDiscoverEntityList(this),
                    getNextPage(this), requireInt("hydra:totalItems"))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        DiscoverResponse(emptyList(), null, 0)
    }

    /**
     * Null when hydra:view or its hydra:next is absent, or when the page number in the link does
     * not parse.
     */
    private fun getNextPage(root: JsonObject) = root.getJSONObject("hydra:view")?.let {
        it.getString("hydra:next")?.getPageNumber()
    }

    private fun getDiscoverEntityList(root: JsonObject) = mutableListOf<DiscoverEntity>().also { posts ->
        root.getJsonArray("hydra:member")?.let { array ->
            with(Utils.timestamp()) {
                for (post in array) {
                    try {
                        posts.add(discoverEntityDeserialiser.discoverEntity(post.asJsonObject, this))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Parses the text after the last '=': "list?page=3" gives 3, and a tail that is not numeric
     * gives null.
     */
    private fun String.getPageNumber() = substring(lastIndexOf("=") + 1).toIntOrNull()
}
