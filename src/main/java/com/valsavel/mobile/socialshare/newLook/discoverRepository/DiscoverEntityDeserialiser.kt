/*
 * Converts one discover item from JSON into a DiscoverEntity through Gson. The per-platform share
 * posts are built first, because the image URL and the media list both fall back to those posts'
 * media. Interest titles come from a separate array. A required key that is missing, or a media
 * type that is not recognised, throws IllegalArgumentException inside the helpers, and deserialize
 * turns any such failure into a null result. The only shared dependency is the injected key
 * manager, which supplies the user id written onto each entity.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.utils.Utils
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import javax.inject.Inject

class DiscoverEntityDeserialiser @Inject constructor(
    private val apiKeyManager: ApiKeyManager
) : JsonDeserializer<DiscoverEntity> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): DiscoverEntity? {

        // Any exception raised while parsing is printed and swallowed here, so one malformed item
        // yields null instead of propagating. Such failures include a non-object element, a
        // missing required key, an unknown media type or a missing sos_interests array.
        return try {
            // The timestamp is taken once per deserialisation and stored as updatedAt.
            discoverEntity(json.asJsonObject, Utils.timestamp())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike deserialize, this throws on bad input instead of returning null, so direct callers
     * must handle the exceptions themselves.
     */
    fun discoverEntity(data: JsonObject, createTimeStamp: Long): DiscoverEntity {
        // This must run before the entity is built, because getPostImageUrl and
        // toMediaItemListWith both read the media of these posts.
        val socialPosts = getSocialPostList(data)
        // Title, description and publish_time default to an empty string when absent, while
        // end_date becomes null.
        return DiscoverEntity(
            id = data["id"].asString,
            userId = apiKeyManager.requiresUserId,
            postImageUrl = getPostImageUrl(data, socialPosts),
            title = data.fallbackString("title"),
            description = data.fallbackString("description"),
            postExpirationTime = data.getString("end_date"),
            postVideoUrl = getPostVideoUrl(data),
            socialPosts = socialPosts,
            mediaItems = toMediaItemListWith(data, socialPosts),
            interestTitles = toInterestTitles(data),
            updatedAt = createTimeStamp,
            publishTime = Utils.toTimeStamp(data.fallbackString("publish_time"))
        )
    }

    /**
     * SOS Social Posts mapping
     **/
    private fun getSocialPostList(data: JsonObject): List<SocialPost> {
        val posts = mutableListOf<SocialPost>()
        // A single facebook_post object yields two posts, FACEBOOK and FACEBOOK_PAGES, which share
        // the same id, text, media, link and title.
        if (data.has("facebook_post")) {
            posts.add(toFacebookPost(data["facebook_post"].asJsonObject))
            posts.add(toFacebookPagesPost(data["facebook_post"].asJsonObject))
        }
        if (data.has("twitter_tweet")) {
            posts.add(toTwitterPost(data["twitter_tweet"].asJsonObject))
        }
        if (data.has("instagram_share")) {
            posts.add(toInstagramShare(data["instagram_share"].asJsonObject))
        }
        if (data.has("linkedin_post")) {
            posts.add(toLinkedInPost(data["linkedin_post"].asJsonObject))
        }
        // The native share post is appended only when at least one platform post exists. For
        // example, with only twitter_tweet and linkedin_post present the list is TWITTER,
        // LINKEDIN, NATIVE_SHARE.
        if (posts.isNotEmpty()) {
            // The native share post takes the entity id, and its text, media, link and title are
            // copied from the first post in the list.
            posts.add(toNativeShare(posts, data.requireString("id")))
        }
        return posts
    }

    private fun toInterestTitles(data: JsonObject): List<String> {
        val interestList = mutableListOf<String>()
        // The sos_interests array is mandatory and every element needs a title. If the array is
        // absent, this line throws and the whole entity becomes null.
        val postsArray: JsonArray = data.asJsonObject["sos_interests"].asJsonArray
        for (i in 0 until postsArray.size()) {
            val postObject = postsArray[i].asJsonObject
            interestList.add(postObject.requireString("title"))
        }
        return interestList
    }

    private fun toNativeShare(posts: List<SocialPost>, id: String): SocialPost = SocialPost(
        id, SocialPostType.NATIVE_SHARE,
        posts[0].postText, posts[0].mediaItems, posts[0].linkUrl, posts[0].title
    )

    /**
     *
     * Facebook Post
     * Create and populate a Facebook post object
     *
     * @param post
     * @return Facebook post data object
     *
     */
    private fun toFacebookPost(post: JsonObject): SocialPost {
        return SocialPost(
            id = post.requireString("id"),
            socialPostType = SocialPostType.FACEBOOK,
            postText = post.fallbackString("message"),
            mediaItems = toMediaItemList(post),
            linkUrl = post.getString("link_url"),
            title = post.getString("title")
        )
    }

    /**
     *
     * Facebook Pages Post
     * Create and populate a Facebook Pages post object
     *
     * @param post
     * @return Facebook post data object
     *
     */
    private fun toFacebookPagesPost(post: JsonObject): SocialPost {
        return SocialPost(
            id = post.requireString("id"),
            socialPostType = SocialPostType.FACEBOOK_PAGES,
            postText = post.fallbackString("message"),
            mediaItems = toMediaItemList(post),
            linkUrl = post.getString("link_url"),
            title = post.getString("title")
        )
    }

    /**
     *
     * Twitter Post
     * Create and populate a Twitter post object
     *
     * @param post
     * @return Twitter post data object
     */
    private fun toTwitterPost(post: JsonObject): SocialPost {
        return SocialPost(
            id = post.requireString("id"),
            socialPostType = SocialPostType.TWITTER,
            postText = post.fallbackString("status"),
            mediaItems = toMediaItemList(post),
            linkUrl = null,
            title = post.getString("title")
        )
    }

    /**
     *
     * Instagram Post
     * Create and populate a Instagram share post object
     *
     * @param post
     * @return Instagram post data object
     *
     */
    private fun toInstagramShare(post: JsonObject): SocialPost {
        return SocialPost(
            id = post.requireString("id"),
            socialPostType = SocialPostType.INSTAGRAM,
            postText = post.fallbackString("caption"),
            mediaItems = toMediaItemList(post),
            linkUrl = null,
            title = post.getString("title")
        )
    }

    /**
     *
     * LinkedIn Share
     * Create and populate a LinkedIn post object
     *
     * @param post
     * @return LinkedIn post data object
     */
    private fun toLinkedInPost(post: JsonObject): SocialPost {
        // The caption is the title when a url is present, otherwise video_title, otherwise null.
        // Because useCaptionFallback is false, a null caption gives media items an empty title
        // instead of requiring their own title key.
        val fallBackCaption: String? =
            if (post.getString("url") != null) post.getString("title") else null
        return SocialPost(
            id = post.requireString("id"),
            socialPostType = SocialPostType.LINKEDIN,
            postText = post.fallbackString("comment"),
            mediaItems = toMediaItemList(
                post = post,
                caption = fallBackCaption ?: post.getString("video_title"),
                useCaptionFallback = false
            ),
            linkUrl = post.getString("url"),
            title = post.getString("title")
        )
    }

    /**
     * Social Media Image extraction
     * Return social media first image url as default.
     * If no SOS provided social media image url is available, then returns social link image url
     */
    private fun getPostImageUrl(data: JsonObject, socialPosts: List<SocialPost>): String? {
        // The entity-level media_items are checked first. If they contain none, the first media
        // item across the posts, in list order, is used. Parsed items are always IMAGE or VIDEO,
        // so resolveUrl returns a value for each. Example: with no entity media and a Facebook
        // video whose thumbnail is T, the result is T.
        return toMediaItemList(data).mapNotNull { it.resolveUrl() }
            .firstOrNull()
            ?: socialPosts.fold(mutableListOf<MediaItem>()) { acc, next ->
                acc.apply { addAll(next.mediaItems) }
            }.map {
                it.resolveUrl()
            }.firstOrNull()
    }

    /**
     * Social Media Video extraction
     * Return social media first video url
     */
    private fun getPostVideoUrl(data: JsonObject): String? {
        // Only entity-level media_items are searched for a video, so a video found only inside a
        // social post gives null here.
        return toMediaItemList(data).mapNotNull { it.resolveVideoUrl() }.firstOrNull()
    }

    private fun MediaItem?.resolveVideoUrl(): String? {
        return if (this?.type == MediaItemType.VIDEO) this.url
        else null
    }

    private fun MediaItem?.resolveUrl(): String? {
        // A video contributes its thumbnail, not its stream URL, so that the result can be shown
        // as an image.
        return if (this?.type == MediaItemType.VIDEO) this.thumbnail
        else if (this?.type == MediaItemType.IMAGE) this.url
        else null
    }

    /**
     * With the default arguments, each item must carry its own title key.
     */
    private fun toMediaItemList(
        post: JsonObject,
        caption: String? = null,
        useCaptionFallback: Boolean = true
    ) = mutableListOf<MediaItem>().apply {
        // If media_items is missing, the result is an empty list rather than an error.
        if (post.has("media_items")) {
            val mediaList: JsonArray = post["media_items"].asJsonArray
            for (i in 0 until mediaList.size()) {
                val mediaObject = mediaList[i].asJsonObject
                add(toMediaItem(mediaObject, caption, useCaptionFallback))
            }
        }
    }

    private fun toMediaItemListWith(
        data: JsonObject,
        socialPosts: List<SocialPost>
    ): MutableList<MediaItem> {
        val mediaItems = mutableListOf<MediaItem>()
        // When entity-level media_items are present they are used in full. Otherwise at most one
        // item is kept: the first media item of the first post that has any. Example: Facebook
        // posts without media, then a tweet with images A and B, gives a list holding only A.
        if (data.has("media_items")) {
            data["media_items"].asJsonArray.forEach {
                // These items are built with the default arguments, so each one needs its own
                // title key.
                mediaItems.add(toMediaItem(it.asJsonObject))
            }
        }
        else socialPosts.fold(mutableListOf<MediaItem>()) { acc, next ->
            acc.apply { addAll(next.mediaItems) }
        }.firstOrNull()?.let {
            mediaItems.add(it)
        }
        return mediaItems
    }

    private fun toMediaItem(
        data: JsonObject,
        caption: String? = null,
        useCaptionFallback: Boolean = true
    ): MediaItem {
        return MediaItem(
            id = data.requireString("id"),
            title = caption ?: if (useCaptionFallback) data.requireString("title") else "",
            type = data.requireType(),
            file = data.requireString("file"),
            url = data.requireString("url"),
            thumbnail = data.requireString("thumbnail")
        )
    }

    /**
     * The type must be exactly "image" or "video". Any other value throws, and through deserialize
     * the whole entity becomes null.
     */
    private fun JsonObject.requireType() = when (requireString("type")) {
        "image" -> MediaItemType.IMAGE
        "video" -> MediaItemType.VIDEO
        else -> throw IllegalArgumentException("Json property unknown type")
    }

    /**
     * The has check fails only when the key is absent. A key present with a JSON null value passes
     * it, and asString then throws.
     */
    private fun JsonObject.requireString(key: String): String {
        if (!has(key)) throw IllegalArgumentException("Json property $key is missing required value")
        return get(key).asString
    }

    /**
     * An absent key yields the fallback, an empty string unless another is given. A JSON null
     * value still throws on asString.
     */
    private fun JsonObject.fallbackString(key: String, fallback: String = ""): String {
        return if (has(key)) get(key).asString else fallback
    }

    /**
     * An absent key yields null, but a key present with a JSON null value still throws on
     * asString.
     */
    private fun JsonObject.getString(key: String): String? {
        return if (has(key)) get(key).asString else null
    }
}
