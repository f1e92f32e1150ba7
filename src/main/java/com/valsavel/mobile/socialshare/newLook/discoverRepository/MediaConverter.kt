/*
 * Lets Room keep a list of MediaItem in one text column by writing it as JSON with Gson and
 * reading it back through a list type token.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

class MediaConverter : Serializable {
    private val gson: Gson by lazy { Gson() }
    private val type: Type = object : TypeToken<List<MediaItem>>() {}.type

    @TypeConverter
    fun fromSocialPostsList(socialPosts: List<MediaItem>?): String? {
        return socialPosts?.let { gson.toJson(socialPosts, type) }
    }

    @TypeConverter
    fun toSocialPostsList(jsonString: String?): List<MediaItem> {
        // A null column reads back as an empty list, not null.
        return if (jsonString == null) arrayListOf() else gson.fromJson(jsonString, type)
    }
}
