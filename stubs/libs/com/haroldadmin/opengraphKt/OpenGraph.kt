// Stand-in for opengraphKt (com.haroldadmin.opengraphKt, a JitPack-only library, not served here):
// URL.getOpenGraphTags() fetches the page and reads its Open Graph tags: the og:title, the first og:image,
// and every image of the page (the og:image tags, then each <img src>, made absolute).
package com.haroldadmin.opengraphKt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class OpenGraphTags(
    val title: String?,
    val image: String?,
    val allImages: List<String>
)

suspend fun URL.getOpenGraphTags(): OpenGraphTags = withContext(Dispatchers.IO) {
    val connection = openConnection()
    val html = try {
        connection.getInputStream().bufferedReader().use { it.readText() }
    } finally {
        (connection as? HttpURLConnection)?.disconnect()
    }
    parseOpenGraphTags(html, this@getOpenGraphTags)
}

private val tagPattern = Regex("<(meta|img)\\b([^>]*)>", RegexOption.IGNORE_CASE)
private val attributePattern = Regex("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')")

private fun parseOpenGraphTags(html: String, page: URL): OpenGraphTags {
    val properties = mutableListOf<Pair<String, String>>()
    val pageImages = mutableListOf<String>()
    tagPattern.findAll(html).forEach { tag ->
        val attributes = attributePattern.findAll(tag.groupValues[2]).associate {
            it.groupValues[1].lowercase() to unescape(it.groupValues[3].ifEmpty { it.groupValues[4] })
        }
        if (tag.groupValues[1].equals("img", ignoreCase = true)) {
            attributes["src"]?.let { pageImages += it }
        } else {
            val property = attributes["property"] ?: attributes["name"] ?: return@forEach
            val content = attributes["content"] ?: return@forEach
            if (property.startsWith("og:")) properties += property.removePrefix("og:") to content
        }
    }
    val ogImages = properties.filter { it.first == "image" || it.first == "image:url" }.map { it.second }
    val allImages = (ogImages + pageImages).mapNotNull { src ->
        runCatching { URL(page, src).toString() }.getOrNull()
    }.distinct()
    return OpenGraphTags(
        title = properties.firstOrNull { it.first == "title" }?.second,
        image = ogImages.firstOrNull()?.let { runCatching { URL(page, it).toString() }.getOrDefault(it) },
        allImages = allImages
    )
}

private fun unescape(text: String): String = text
    .replace("&quot;", "\"")
    .replace("&#39;", "'")
    .replace("&lt;", "<")
    .replace("&gt;", ">")
    .replace("&amp;", "&")
