/*
 * A closed set of shareable content kinds, each carrying its own text.
 */
package com.sylaria.mobile.fcshare.model

sealed class Post {
    data class Text(val text: String): Post()
    /**
     * Thumbnail and caption are optional and may be null.
     */
    data class Link(val text: String, val link: String, val thumbnail: String?, val caption: String?): Post()
    data class Image(val text: String, val media: List<Media>): Post()
    data class Video(val text: String, val media: List<Media>): Post()
}
