/*
 * Lets Room keep a list of SocialPost in one text column as Gson JSON, with a null column read
 * back as an empty list.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

class SocialPostConverter : Serializable {
    private val gson = Gson()
    private val type: Type = object : TypeToken<List<SocialPost>>() {}.type

    @TypeConverter
    fun fromSocialPostsList(socialPosts: List<SocialPost>?): String? {
        return socialPosts?.let { gson.toJson(socialPosts, type) }
    }

    @TypeConverter
    fun toSocialPostsList(jsonString: String?): List<SocialPost> {
        // Gson writes nested enums such as socialPostType by constant name, so the strings from
        // SocialPostTypeConverter never appear in this JSON.
        return if (jsonString == null) arrayListOf() else gson.fromJson(jsonString, type)
    }
}
