/*
 * Gson JsonObject helpers in three styles: require variants throw IllegalArgumentException naming
 * the missing key, fallbackString substitutes a default, and the get variants return null.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun JsonObject.getJSONObject(key: String): JsonObject? {
  return if (has(key) && get(key).isJsonObject)
    asJsonObject.get(key).toJSonObject()
  else null
}

internal fun JsonElement.toJSonObject(): JsonObject? {
  return if (isJsonObject) asJsonObject else null
}

internal fun JsonObject.requireInt(key: String): Int {
  // Only presence is checked; converting the value can still throw when it is not a matching
  // primitive.
  if (!has(key)) {
    throw IllegalArgumentException("Json property $key is missing required value")
  }

  return get(key).asInt
}

internal fun JsonObject.requireString(key: String): String {
  if (!has(key)) {
    throw IllegalArgumentException("Json property $key is missing required value")
  }

  return get(key).asString
}

/**
 * The default fallback is the empty string, so an absent key reads as empty text.
 */
internal fun JsonObject.fallbackString(key: String, fallback: String = ""): String {
  return if (has(key)) get(key).asString else fallback
}

internal fun JsonObject.getString(key: String): String? {
  return if (has(key)) get(key).asString else null
}

internal fun JsonObject.getJsonArray(key: String): JsonArray? {
  return if (has(key) && get(key).isJsonArray) get(key).asJsonArray else null
}
