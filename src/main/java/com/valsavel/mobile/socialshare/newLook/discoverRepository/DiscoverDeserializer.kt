/*
 * Gson deserializer that turns a discover API response into a DiscoverResponse of posts, next page
 * number and total count. DiscoverEntityDeserialiser converts posts from the data array one by
 * one, with one shared timestamp, and paging fields are read from the paging object. A failure
 * drops a single post when it happens inside the per-post loop, and the whole response otherwise.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.utils.Utils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import javax.inject.Inject

class DiscoverDeserializer @Inject constructor(apiKeyManager: ApiKeyManager) :
  JsonDeserializer<DiscoverResponse> {

  private val discoverEntityDeserialiser = DiscoverEntityDeserialiser(apiKeyManager)

  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): DiscoverResponse {

    // Any failure other than one malformed post produces an empty response with no next page and
    // count 0.
    return try {
      DiscoverResponse(
        getDiscoverEntityList(json),
        getNextPage(json),
        getPaging(json, "count")
      )
    } catch (e: Exception) {
      e.printStackTrace()
      DiscoverResponse(emptyList(), null, 0)
    }
  }

  /**
   * Example: currentPage 2 of pageCount 3 gives 3, and currentPage 3 of 3 gives null. When paging
   * is missing both read as 0, so 1 > 0 and the result is null.
   */
  private fun getNextPage(json: JsonElement): Int? {
    val currentPage = getPaging(json, "currentPage")
    val pageCount = getPaging(json, "pageCount")

    val nextPage = currentPage + 1
    return if (nextPage <= pageCount) nextPage else null
  }

  /**
   * Reads an integer from the paging object; a missing paging object or key, or a non-numeric
   * value, yields 0 instead of throwing.
   */
  private fun getPaging(json: JsonElement, next: String): Int {
    return try {
      json.asJsonObject
        .get("paging").asJsonObject
        .get(next).asInt
    } catch (e: Exception) {
      e.printStackTrace()
      return 0
    }
  }

  /**
   * A response without data yields an empty list. A post that fails to convert is logged and
   * skipped, so the list can be shorter than the array. A data value that is not an array throws
   * and reaches the catch in deserialize.
   */
  private fun getDiscoverEntityList(json: JsonElement): List<DiscoverEntity> {
    val discover = mutableListOf<DiscoverEntity>()
    if (json.asJsonObject.has("data")) {
      val data = json.asJsonObject["data"].asJsonArray
      // Taken once so every post from this response gets the same time.
      val now = Utils.timestamp()
      for (index in 0 until data.size()) {
        val getPost = data.get(index)
        try {
          discover.add(discoverEntityDeserialiser.discoverEntity(getPost.asJsonObject, now))
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
    return discover
  }
}
