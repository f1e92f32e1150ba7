/*
 * Room converter that stores a list of interest titles as a JSON string column and reads it back,
 * mapping a null column to an empty list.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class InterestsTitleTypeConverter {

  private val gson = Gson()
  private val type = object : TypeToken<List<String>>() {}.type

  @TypeConverter
  fun formSocialPostType(list: List<String>?): String? {
    return list?.let { gson.toJson(it, type) }
  }

  @TypeConverter
  fun toSocialPostType(jsonString: String?): List<String> {
    return jsonString?.let { gson.fromJson<List<String>>(it, type) } ?: emptyList()
  }
}
