// Stand-in for part of Fetch2's core module (com.tonyodev.fetch2:fetch2core, which no registry here
// serves): the string extras a download carries, the download-block type the group listener
// names, and the enqueue callback. Only what FileDownloadManager uses.
package com.tonyodev.fetch2core

/**
 * String key/value pairs attached to a request and handed back on its download.
 */
class Extras(private val data: Map<String, String>) {
    fun getInt(key: String, defaultValue: Int): Int = data[key]?.toIntOrNull() ?: defaultValue

    fun getString(key: String, defaultValue: String): String = data[key] ?: defaultValue

    override fun toString() = data.toString()
}

/**
 * One byte range of a download. This stand-in downloads each file in one piece, so listeners get
 * an empty list of blocks.
 */
interface DownloadBlock

/**
 * Callback of Fetch.enqueue.
 */
fun interface Func<R> {
    fun call(result: R)
}
