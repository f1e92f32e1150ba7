/*
 * Downloads a list of files into per-group folders under the app's external files directory,
 * reports progress and returns each file's path with its typed extras. startDownload turns each
 * DownloadRequest into a Fetch Request, storing its list position and its extras, serialized by
 * Gson, in the request's Extras. A group listener drives the returned Single and the shared
 * downloadProgress subject. When a group completes, the completed downloads are sorted back into
 * request order and their extras are deserialized. deleteDownloads separately prunes old files and
 * empty folders from the same base path.
 */
package com.valsavel.mobile.socialshare.newLook.fileDownloadManager

import com.valsavel.mobile.socialshare.App
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.google.gson.Gson
import com.tonyodev.fetch2.AbstractFetchGroupListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchGroup
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Extras
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.Instant
import timber.log.Timber

@Singleton
class FileDownloadManager @Inject constructor(
        private val appContext: App,
        private val gson: Gson
) {

    /**
     * Ends with a separator, so filePath can append the group id straight after it.
     */
    private val baseFilePath by lazy {
        appContext.getExternalFilesDir(null)?.absolutePath + File.separator + "Valsavel" + File.separator
    }
    /**
     * Up to five downloads run at once, on any network type.
     */
    private val fetchConfiguration = FetchConfiguration.Builder(appContext)
            .setDownloadConcurrentLimit(5)
            .setGlobalNetworkType(NetworkType.ALL)
            .enableLogging(true)
            .build()

    internal val fetch: Fetch by lazy {
        Fetch.getInstance(fetchConfiguration)
    }

    /**
     * A BehaviorSubject replays its latest state to new subscribers, so init seeds it with
     * Progress(0).
     */
    val downloadProgress: BehaviorSubject<DownloadProgress> = BehaviorSubject.create()

    init {
        downloadProgress.onNext(DownloadProgress.Progress(0))
    }

    /**
     * Downloads all requests as one group and emits their responses ordered by request position.
     * @param data requests to download
     * @param clazz type of the extras attached to each request
     */
    fun <T> startDownload(data: List<DownloadRequest<T>>, clazz: Class<T>): Single<Result<List<DownloadResponse<T>>>> {
        // Start is emitted when this method is called, before anything subscribes to the returned
        // Single.
        downloadProgress.onNext(DownloadProgress.Start)
        return Single.create { emitter ->
            val groupIds = data.map { it.downloadGroupId }.toSet()
            val fetchGroupListener = object : AbstractFetchGroupListener() {
                override fun onStarted(groupId: Int, download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int, fetchGroup: FetchGroup) {
                    Timber.d("FDM G onStarted group: $groupId id: ${download.id} groupDl progreess: ${fetchGroup.groupDownloadProgress}")
                    // Each download start in a group resets the state to Progress(0), which
                    // re-enables the percentage updates below.
                    downloadProgress.onNext(DownloadProgress.Progress(0))
                }

                override fun onCompleted(download: Download) {
                    Timber.d("FDM G onCompleted: id: ${download.id}")
                }

                override fun onError(download: Download, error: Error, throwable: Throwable?) {
                    Timber.d("FDM G onError: id: ${download.id} error: $error")
                    // After this per-download Failure, the group onProgress no longer updates the
                    // state until a later onStarted resets it.
                    downloadProgress.onNext(DownloadProgress.Failure)
                }

                override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
                    Timber.d("FDM G onProgress: id: ${download.id} error: $etaInMilliSeconds bps: $downloadedBytesPerSecond")
                }

                override fun onProgress(groupId: Int, download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long, fetchGroup: FetchGroup) {
                    Timber.d("FDM G onProgress: $groupId id: ${download.id} error: $etaInMilliSeconds bps: $downloadedBytesPerSecond")
                    // Percentages are forwarded only while the state is a Progress. Example: right
                    // after Start, group progress of 40 is ignored until onStarted emits
                    // Progress(0).
                    if (downloadProgress.value is DownloadProgress.Progress) {
                        downloadProgress.onNext(DownloadProgress.Progress(fetchGroup.groupDownloadProgress))
                    }
                }

                override fun onCompleted(groupId: Int, download: Download, fetchGroup: FetchGroup) {
                    Timber.d("FDM G onCompleted group: $groupId id: ${download.id} groupDl progreess: ${fetchGroup.groupDownloadProgress}")
                    // The listener is removed before emitting, so later callbacks for this group
                    // cannot signal the emitter a second time.
                    if (groupId in groupIds && fetchGroup.groupDownloadProgress == 100) {
                        fetch.removeListener(this)
                        val item = fetchGroup.toResponse(clazz)
                        emitter.onSuccess(Result.right(item))
                        downloadProgress.onNext(DownloadProgress.Complete)
                    }
                }

                override fun onError(groupId: Int, download: Download, error: Error, throwable: Throwable?, fetchGroup: FetchGroup) {
                    Timber.d("FDM G onError group: $groupId id: ${download.id} groupDl progreess: ${fetchGroup.groupDownloadProgress}")
                    // A single failed download cancels and deletes its whole group. The failure
                    // goes out as a Left value through onSuccess, so the Single itself never
                    // errors.
                    if (groupId !in groupIds) return
                    fetch.removeListener(this)
                    fetch.cancelGroup(groupId)
                    fetch.deleteGroup(groupId)
                    emitter.onSuccess(Result.left(Failure.create(FailureType.UNKNOWN, throwable)))
                    downloadProgress.onNext(DownloadProgress.Failure)
                }
            }

            fetch.addListener(fetchGroupListener)
            // Disposing the subscription only detaches the listener; queued downloads keep
            // running.
            emitter.setCancellable { fetch.removeListener(fetchGroupListener) }

            // The index becomes the "position" extra, which toResponse later uses to restore the
            // request order.
            val requests = data
                    .mapIndexed { i,it -> it.createRequest(i) }

            fetch.enqueue(requests) {
                Timber.d("FDM G start download: $it")
            }
        }
    }

    fun deleteDownloads() {
        Timber.d("FDM DD: delete downloads started")
        deleteRecursive(File(baseFilePath))
    }

    /**
     * Children are handled first so a directory can be empty by the time it is checked. Each call
     * catches its own exception, so a failure in one entry does not stop its siblings.
     */
    private fun deleteRecursive(fileOrFolder: File) {
        try {
            Timber.d("FDM DD DR: candidate - ${fileOrFolder.name}")
            if (fileOrFolder.isDirectory) {
                // listFiles() can return null; the resulting exception is caught below.
                for (child in fileOrFolder.listFiles()!!) {
                    deleteRecursive(child)
                }
            }
            // A folder is removed only if it is now empty. A file is removed only if it is older
            // than an hour.
            if (fileOrFolder.canDeleteFolder()) {
                fileOrFolder.deleteAndLog()
            } else if (fileOrFolder.canDeleteFile()) {
                fileOrFolder.deleteAndLog()
            }
        } catch (e: Exception) {
            Timber.e(e, "FDM DD DR: delition failed")
        }
    }

    private fun File.canDeleteFolder(): Boolean {
        return isDirectory && listFiles().isNullOrEmpty()
    }

    // files older than an hour can be removed
    private fun File.canDeleteFile(): Boolean {
        // Example: a file last modified at 10:00 becomes deletable once the clock passes 11:00.
        return isFile && lastModified() + HOUR_IN_MILLIS < Instant.now().toEpochMilli()
    }

    private fun File.deleteAndLog() {
        Timber.d("FDM DD DR: delete - $name")
        delete()
    }

    private fun <T> FetchGroup.toResponse(clazz: Class<T>): List<DownloadResponse<T>> {
        // Downloads without a readable position sort as 0.
        return this.completedDownloads.sortedBy { it.extras.getInt("position", 0) }.map {
            it.toResponse(clazz)
        }
    }

    data class DownloadRequest<T>(
            val url: String,
            val fileName: String,
            val downloadGroupId: Int,
            val extras: T
    )

    data class DownloadResponse<T>(
            val filePath: String,
            val extras: T
    )

    sealed class DownloadProgress {
        data class Progress(val percent: Int) : DownloadProgress()
        object Complete : DownloadProgress()
        object Start : DownloadProgress()
        object Failure : DownloadProgress()
    }

    companion object {
        /**
         * 60 × 60 × 1000 milliseconds.
         */
        private const val HOUR_IN_MILLIS = 3600000
    }

    private fun <T> DownloadRequest<T>.createRequest(position: Int): Request {
        val request = Request(this.url, this.filePath())
        request.extras = this.toExtras(position)
        request.groupId = this.downloadGroupId

        return request
    }

    /**
     * The file name is lowercased, so file names that differ only by case map to the same file. For
     * example, group 7 with "A.JPG" gives ".../Valsavel/7/a.jpg".
     */
    private fun DownloadRequest<*>.filePath() = "$baseFilePath$downloadGroupId${File.separator}${fileName.lowercase()}"


    /**
     * The position is stored as a string, and getInt reads it back as a number.
     */
    private fun <T> DownloadRequest<T>.toExtras(position: Int): Extras {
        return Extras(
                mapOf(
                        "data" to gson.toJson(this.extras),
                        "position" to position.toString()
                )
        )
    }

    /**
     * The Class token lets Gson rebuild T, because generic type information is not available at
     * runtime.
     */
    private fun <T> Download.toResponse(clazz: Class<T>): DownloadResponse<T> {
        val jsonExtras = this.extras.getString("data", "")

        return DownloadResponse(filePath = this.file, extras = gson.fromJson(jsonExtras, clazz))
    }
}
