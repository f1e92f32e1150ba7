/*
 * Pairs a MIME type prefix with the media category string sent to Twitter.
 */
package com.sylaria.mobile.fcshare.twitter.api

enum class MediaCategories(val mimeTypePrefix: String, val twitterCategory: String) {
    Image("image", "tweet_image"),
    Video("video", "tweet_video");
}
