// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2, which no registry here serves): a download
// queue that fetches each request's URL over HTTP with OkHttp into the request's file, a few at a
// time, and reports start, progress, completion and errors per download and per group to its
// listeners on the main thread. Only the members FileDownloadManager uses.
package com.tonyodev.fetch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Extras
import com.tonyodev.fetch2core.Func
import okhttp3.Call
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

enum class NetworkType { ALL }

/**
 * Why a download failed.
 */
enum class Error { HTTP_ERROR, IO_ERROR }

class FetchConfiguration private constructor(
    internal val context: Context,
    internal val concurrentLimit: Int,
    internal val networkType: NetworkType,
    internal val loggingEnabled: Boolean
) {
    class Builder(private val context: Context) {
        private var concurrentLimit = 1
        private var networkType = NetworkType.ALL
        private var loggingEnabled = false

        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = limit }

        fun setGlobalNetworkType(type: NetworkType) = apply { networkType = type }

        fun enableLogging(enabled: Boolean) = apply { loggingEnabled = enabled }

        fun build() = FetchConfiguration(context.applicationContext ?: context, concurrentLimit, networkType, loggingEnabled)
    }
}

/**
 * One URL to download into file, as part of group groupId.
 */
class Request(val url: String, val file: String) {
    var extras: Extras = Extras(emptyMap())
    var groupId: Int = 0
}

class Download internal constructor(request: Request) {
    val id: Int = (request.url + request.file).hashCode()
    internal val url: String = request.url
    val file: String = request.file
    val extras: Extras = request.extras
    internal val group: Int = request.groupId
    @Volatile internal var downloaded = 0L
    @Volatile internal var total = -1L
    @Volatile internal var completed = false
    @Volatile internal var call: Call? = null

    internal val progress: Int
        get() = when {
            completed -> 100
            total > 0 -> (downloaded * 100 / total).toInt()
            else -> 0
        }

    override fun toString() = "Download(id=$id, url=$url, file=$file)"
}

/**
 * The downloads of one group as they stood when a callback was raised. Progress is the mean of
 * their percentages, so it reaches 100 only once every download has completed.
 */
class FetchGroup internal constructor(downloads: List<Download>) {
    val groupDownloadProgress: Int =
        if (downloads.isEmpty()) 0 else downloads.sumOf { it.progress } / downloads.size
    val completedDownloads: List<Download> = downloads.filter { it.completed }
}

/**
 * Receives the events of every download; each one comes once for the download and once for its
 * group. All methods are no-ops until overridden.
 */
open class AbstractFetchGroupListener {
    open fun onStarted(groupId: Int, download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int, fetchGroup: FetchGroup) {}
    open fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    open fun onProgress(groupId: Int, download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long, fetchGroup: FetchGroup) {}
    open fun onCompleted(download: Download) {}
    open fun onCompleted(groupId: Int, download: Download, fetchGroup: FetchGroup) {}
    open fun onError(download: Download, error: Error, throwable: Throwable?) {}
    open fun onError(groupId: Int, download: Download, error: Error, throwable: Throwable?, fetchGroup: FetchGroup) {}
}

class Fetch private constructor(private val configuration: FetchConfiguration) {

    private val client = OkHttpClient()
    private val executor = Executors.newFixedThreadPool(configuration.concurrentLimit) { runnable ->
        Thread(runnable, "fetch-download").apply { isDaemon = true }
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<AbstractFetchGroupListener>()
    private val downloads = LinkedHashMap<Int, Download>()

    fun addListener(listener: AbstractFetchGroupListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AbstractFetchGroupListener) {
        listeners.remove(listener)
    }

    /**
     * Queues the requests; a request for the same URL and file as an earlier one replaces it. func
     * gets the queued requests.
     */
    fun enqueue(requests: List<Request>, func: Func<List<Request>>) {
        requests.forEach { request ->
            val download = Download(request)
            synchronized(downloads) {
                downloads[download.id]?.call?.cancel()
                downloads[download.id] = download
            }
            executor.execute { run(download) }
        }
        mainHandler.post { func.call(requests) }
    }

    /**
     * Stops the group's running downloads; they stay in the group as not completed.
     */
    fun cancelGroup(id: Int) {
        groupDownloads(id).forEach { it.call?.cancel() }
    }

    /**
     * Stops the group's downloads, forgets them and deletes their files.
     */
    fun deleteGroup(id: Int) {
        val removed = synchronized(downloads) {
            downloads.values.filter { it.group == id }.onEach { downloads.remove(it.id) }
        }
        removed.forEach {
            it.call?.cancel()
            File(it.file).delete()
        }
    }

    private fun groupDownloads(id: Int) = synchronized(downloads) { downloads.values.filter { it.group == id } }

    private fun isQueued(download: Download) = synchronized(downloads) { downloads[download.id] === download }

    private fun run(download: Download) {
        if (!isQueued(download)) return
        dispatch(download) { group -> onStarted(download.group, download, emptyList(), 1, group) }
        val startTime = System.currentTimeMillis()
        try {
            val call = client.newCall(okhttp3.Request.Builder().url(download.url).build())
            download.call = call
            call.execute().use { response ->
                if (!response.isSuccessful) throw HttpException(response.code)
                val body = response.body ?: throw HttpException(response.code)
                download.total = body.contentLength()
                val file = File(download.file)
                file.parentFile?.mkdirs()
                file.outputStream().use { output ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        var lastProgress = -1
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            download.downloaded += read
                            if (download.progress != lastProgress) {
                                lastProgress = download.progress
                                reportProgress(download, startTime)
                            }
                        }
                    }
                }
            }
            download.completed = true
            log("completed $download")
            dispatch(download) { group ->
                onCompleted(download)
                onCompleted(download.group, download, group)
            }
        } catch (e: IOException) {
            // A download that was replaced, cancelled or deleted reports nothing more.
            if (download.call?.isCanceled() == true) return
            val error = if (e is HttpException) Error.HTTP_ERROR else Error.IO_ERROR
            log("failed $download: $e")
            dispatch(download) { group ->
                onError(download, error, e)
                onError(download.group, download, error, e, group)
            }
        }
    }

    private fun reportProgress(download: Download, startTime: Long) {
        val elapsed = (System.currentTimeMillis() - startTime).coerceAtLeast(1)
        val bytesPerSecond = download.downloaded * 1000 / elapsed
        val eta = if (download.total > 0 && bytesPerSecond > 0) (download.total - download.downloaded) * 1000 / bytesPerSecond else -1
        dispatch(download) { group ->
            onProgress(download, eta, bytesPerSecond)
            onProgress(download.group, download, eta, bytesPerSecond, group)
        }
    }

    /**
     * Hands the event, with the group as it stands now, to every listener on the main thread.
     */
    private fun dispatch(download: Download, event: AbstractFetchGroupListener.(FetchGroup) -> Unit) {
        val group = FetchGroup(groupDownloads(download.group))
        mainHandler.post { listeners.forEach { it.event(group) } }
    }

    private fun log(message: String) {
        if (configuration.loggingEnabled) Log.d(TAG, message)
    }

    private class HttpException(code: Int) : IOException("HTTP $code")

    companion object {
        private const val TAG = "Fetch"
        private const val BUFFER_SIZE = 8192

        fun getInstance(fetchConfiguration: FetchConfiguration) = Fetch(fetchConfiguration)
    }
}
