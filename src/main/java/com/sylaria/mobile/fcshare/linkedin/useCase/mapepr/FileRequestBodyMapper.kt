/*
 * Turns a local file into an OkHttp request body held fully in memory. transform first resolves a
 * media type from the path's extension, keeping the fallback when the extension is missing or
 * unknown. It then reads the file's bytes and wraps them, and a null read becomes
 * IllegalArgumentException.
 */
package com.sylaria.mobile.fcshare.linkedin.useCase.mapepr

import android.os.Build
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileInputStream
import java.nio.file.Files
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class FileRequestBodyMapper {

    fun transform(file: File, fallback: String = "image/*"): RequestBody {
        val mimeType = file.getMimeType(fallback)
        val byteArray = file.toByteArray()

        if (byteArray != null) {
            return byteArray.toRequestBody(mimeType)
        } else {
            throw IllegalArgumentException("Failed to create request body from file")
        }
    }

    private fun File.getMimeType(fallback: String): MediaType {
        var type = fallback
        // The extension is taken from the path string, so "photo.JPG" gives "JPG", which is
        // lowercased to "jpg" before the lookup.
        val extension = MimeTypeMap.getFileExtensionFromUrl(this.toString())

        if (extension != null) {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
            if (mimeType != null) {
                type = mimeType
            }
        }

        return type.toMediaType()
    }

    private fun File.toByteArray(): ByteArray? {
        // Files.readAllBytes is available from API 26; it throws on a missing or unreadable file
        // rather than returning null, so only the older branch yields null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Files.readAllBytes(this.toPath())
        } else {
            if (this.exists()) {
                var fis: FileInputStream? = null

                try {
                    fis = FileInputStream(this)

                    val result = ByteArray(this.length().toInt())

                    // Read until the buffer is full or the stream ends
                    var len = 0
                    var cur = 0
                    // read may return fewer bytes than requested, so cur advances until the buffer
                    // is full or read stops returning bytes.
                    while (result.size - cur > 0 && (fis.read(result, cur, result.size - cur).also { len = it }) > 0) {
                        cur += len
                    }

                    result
                } catch (e: Exception) {
                    // Failures are printed and turned into null, which transform reports as
                    // IllegalArgumentException.
                    e.printStackTrace()

                    null
                } finally {
                    try {
                        fis?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                null
            }
        }
    }

}
