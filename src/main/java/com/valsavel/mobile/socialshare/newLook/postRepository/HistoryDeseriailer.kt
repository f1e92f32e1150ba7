/*
 * Turns a paged hydra-style JSON history response into a HistoryResponse. It first reads the next
 * and current page numbers from the "hydra:view" object, then hands each "hydra:member" object to
 * PostDeserializer together with both numbers, so every post records which page it came from.
 * Posts keep the order of the JSON array.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class HistoryDeseriailer(private val postDeserializer: PostDeserializer) : JsonDeserializer<HistoryResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HistoryResponse {
        val obj = json.asJsonObject
        val nextPage = getNextPage(obj)
        val currentPage = getCurrentPage(obj)
        val dataObj = getPostDto(obj, nextPage, currentPage)
        return HistoryResponse(dataObj)
    }

    private fun getPostDto(json: JsonObject, nextPage: Int?, currentPage: Int): List<PostDto> {
        val postDtos = arrayListOf<PostDto>()
        // Gson's get returns null for a missing key, so a response without "hydra:member" throws
        // here instead of yielding an empty list.
        val hydraArray = json.get("hydra:member").asJsonArray
        val count = hydraArray.size()
        for (index in 0 until count) {
            val postJson = hydraArray.get(index).asJsonObject
            postDtos += postDeserializer.deserialize(postJson, nextPage, currentPage)
        }
        return postDtos
    }

    private fun getStringProperty(data: JsonObject, key: String): String? {
        return if (data.has(key)) data.get(key).asString else null
    }

    private fun getNextPage(data: JsonObject): Int? {
        val nextStr = data.get("hydra:view").asJsonObject
                .let { getStringProperty(it, "hydra:next") }
        // The page number is the text after the last "=": "...?page=3" gives 3. A missing
        // "hydra:next" gives null, which marks the last page, and text after "=" that is not an
        // integer throws NumberFormatException.
        return if (nextStr != null) nextStr.substring(nextStr.lastIndexOf("=") + 1).toInt() else null
    }

    private fun getCurrentPage(data: JsonObject): Int {
        val currentStr = data.get("hydra:view").asJsonObject
                .let { getStringProperty(it, "@id") }
        // This uses the same parsing as getNextPage, but a missing "@id" defaults to page 1
        // instead of null.
        return if (currentStr != null) currentStr.substring(currentStr.lastIndexOf("=") + 1).toInt() else 1
    }
}
