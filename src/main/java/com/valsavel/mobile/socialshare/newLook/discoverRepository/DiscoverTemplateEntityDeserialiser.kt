/*
 * Builds a DiscoverEntity from one discover template JSON object when Gson asks for it. Network
 * post objects are read first into a SocialPost list that ends in a native share copied from its
 * first entry. That list then supplies the image URL and, when the template lacks media_items, its
 * media list. Required keys go through the throwing helpers of JsonUtils, and deserialize turns
 * any such failure into null.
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

internal class DiscoverTemplateEntityDeserialiser @Inject constructor(private val apiKeyManager: ApiKeyManager) :
  JsonDeserializer<DiscoverEntity> {

  /**
   * Any exception, such as a missing required key or an unknown media type, is printed and
   * returned as null instead of thrown.
   */
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DiscoverEntity? {
    return try {
      discoverEntity(json.asJsonObject, createTimeStamp = Utils.timestamp())
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }


  fun discoverEntity(data: JsonObject, createTimeStamp: Long): DiscoverEntity {
    // Built first because the image URL and the media list fall back on these posts.
    val postList = data.getSocialPostList()
    return DiscoverEntity(
      id = data.requireString("id"),
      userId = apiKeyManager.requiresUserId,
      postImageUrl = getPostImageUrl(data, postList),
      title = data.requireString("title"),
      description = data.fallbackString("description"),
      postExpirationTime = data.getString("end_date"),
      postVideoUrl = getPostVideoUrl(data),
      socialPosts = postList,
      mediaItems = data.toMediaItemListWith(postList),
      interestTitles = data.toInterestTitles(),
      updatedAt = createTimeStamp,
      publishTime = Utils.toTimeStamp(data.fallbackString("publish_time"))
    )
  }

  /**
   * Check order fixes list order, which matters because the native share copies the first entry: a
   * template with only twitter_tweet and linkedin_post yields TWITTER, LINKEDIN, NATIVE_SHARE,
   * with the native share taking the tweet status.
   */
  private fun JsonObject.getSocialPostList(): List<SocialPost> {
    val list = mutableListOf<SocialPost>()
    if (has("facebook_post")) {
      // One facebook_post object yields two posts, FACEBOOK and FACEBOOK_PAGES, with the same
      // text, media, link and title.
      list.add(get("facebook_post").asJsonObject.toFacebookPost())
      list.add(get("facebook_post").asJsonObject.toFacebookPagesPost())
    }

    if (has("twitter_tweet")) {
      list.add(get("twitter_tweet").asJsonObject.toTwitterPost())
    }

    if (has("instagram_share")) {
      list.add(get("instagram_share").asJsonObject.toInstagramShare())
    }

    if (has("linkedin_post")) {
      list.add(get("linkedin_post").asJsonObject.toLinkedInPost())
    }

    // Added only when a network post exists, and it carries the template id rather than a post id.
    if (list.isNotEmpty()) {
      list.add(list.toNativeShare(requireString("id")))
    }

    return list
  }

  private fun JsonObject.toInterestTitles(): List<String> {
    // A missing sos_interests key makes get return null, so asJsonArray throws; an empty array
    // gives an empty list.
    val interestsJsonArray = asJsonObject.get("sos_interests").asJsonArray
    var list: MutableList<String> = mutableListOf()
    for (i in 0..(interestsJsonArray.size() - 1)) {
      val json = interestsJsonArray.get(i).asJsonObject
      list.add(json.requireString("title"))
    }
    return list
  }


  /**
   * Keeps at most the first media item of the first post; getSocialPostList calls this only on a
   * non-empty list.
   */
  private fun List<SocialPost>.toNativeShare(id: String): SocialPost {
    return SocialPost(
      id = id,
      socialPostType = SocialPostType.NATIVE_SHARE,
      postText = this[0].postText,
      mediaItems = this[0].mediaItems.take(1),
      linkUrl = this[0].linkUrl,
      title = this[0].title
    )
  }

  private fun JsonObject.toFacebookPost(): SocialPost {
    return SocialPost(
      id = requireString("id"),
      socialPostType = SocialPostType.FACEBOOK,
      postText = fallbackString("message"),
      mediaItems = toMediaItemList(),
      linkUrl = getString("link_url"),
      title = getString("title")
    )
  }



  private fun JsonObject.toFacebookPagesPost(): SocialPost {
    return SocialPost(
      id = requireString("id"),
      socialPostType = SocialPostType.FACEBOOK_PAGES,
      postText = fallbackString("message"),
      mediaItems = toMediaItemList(),
      linkUrl = getString("link_url"),
      title = getString("title")
    )
  }

  /**
   * Tweets and Instagram shares have no link URL; their text comes from status or caption, and is
   * empty when absent.
   */
  private fun JsonObject.toTwitterPost(): SocialPost {
    return SocialPost(
      id = requireString("id"),
      socialPostType = SocialPostType.TWITTER,
      postText = fallbackString("status"),
      mediaItems = toMediaItemList(),
      linkUrl = null,
      title = getString("title")
    )
  }

  private fun JsonObject.toInstagramShare(): SocialPost {
    return SocialPost(
      id = requireString("id"),
      socialPostType = SocialPostType.INSTAGRAM,
      postText = fallbackString("caption"),
      mediaItems = toMediaItemList(),
      linkUrl = null,
      title = getString("title")
    )
  }

  private fun JsonObject.toLinkedInPost(): SocialPost {
    return SocialPost(
      id = requireString("id"),
      socialPostType = SocialPostType.LINKEDIN,
      postText = fallbackString("comment"),
      mediaItems = toMediaItemList(),
      linkUrl = getString("url"),
      title = getString("title")
    )
  }

  // Falls back to the media items of the social posts when the template has no usable image
  private fun getPostImageUrl(data: JsonObject, fallback: List<SocialPost>): String? {
    // The first resolvable URL among the template's own media wins; otherwise the first media item
    // across all posts, in list order, is resolved.
    return data.toMediaItemList().mapNotNull {
      it.resolveUrl()
    }.firstOrNull() ?: fallback.map {
      it.mediaItems
    }.flatten().map {
      it.resolveUrl()
    }.firstOrNull()
  }

  private fun getPostVideoUrl(data: JsonObject): String? {
    return data.toMediaItemList().mapNotNull {
      it.resolveVideoUrl()
    }.firstOrNull()
  }

  private fun MediaItem?.resolveVideoUrl(): String? {
    return when {
      this?.type == MediaItemType.VIDEO -> this.url
      else -> null
    }
  }

  /**
   * A video gives its thumbnail and an image its url, so a template whose first media item is a
   * video with thumbnail T and url V gets image URL T and video URL V.
   */
  private fun MediaItem?.resolveUrl(): String? {
    return when {
      this?.type == MediaItemType.VIDEO -> this.thumbnail
      this?.type == MediaItemType.IMAGE -> this.url
      else -> null
    }
  }

  private fun JsonObject.toMediaItemList(): List<MediaItem> {
    return mutableListOf<MediaItem>().apply {
      // Absent media_items yields an empty list; each element must carry all six media fields or
      // toMediaItem throws.
      if (has("media_items")) {
        get("media_items").asJsonArray.forEach {
          add(it.asJsonObject.toMediaItem())
        }
      }
    }
  }

  private fun JsonObject.toMediaItemListWith(fallback: List<SocialPost>): List<MediaItem> {
    return mutableListOf<MediaItem>().apply {
      if (has("media_items")) {
        get("media_items").asJsonArray.forEach {
          add(it.asJsonObject.toMediaItem())
        }
      } else {
        // Without media_items only one item is kept: the first media item of the first post that
        // has any, or none at all.
        fallback.map { it.mediaItems }.flatten().firstOrNull()?.let { add(it) }
      }
    }
  }

  private fun JsonObject.toMediaItem(): MediaItem {
    return MediaItem(
      id = requireString("id"),
      title = requireString("title"),
      type = requireType(),
      file = requireString("file"),
      url = requireString("url"),
      thumbnail = requireString("thumbnail")
    )
  }

  private fun JsonObject.requireType(): MediaItemType {
    // Matching is exact and case-sensitive, so any other type value throws and fails the whole
    // template.
    return when (requireString("type")) {
      "image" -> MediaItemType.IMAGE
      "video" -> MediaItemType.VIDEO
      else -> throw IllegalArgumentException("Json property unknown type")
    }
  }
}
