package com.sylaria.mobile.fcshare.instagram.ui

import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

private const val EXTENSION_PHOTO = ".jpg"
private const val EXTENSION_VIDEO = ".mp4"
private const val VALSAVEL_ALBUM = "Valsavel"
private const val MIME_TYPE_JPEG = "image/jpeg"
private const val PREFIX = "VALSAVEL-"

/**
 * Maps the path's extension to a MIME type, e.g. "/x/a.jpg" gives "jpg" and then "image/jpeg"; an
 * unrecognised extension yields null.
 */
internal fun getMimeType(url: String): String? {
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    return type
}

internal fun Context.clipboardManager(): ClipboardManager =
    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

/**
 * Returns null, writing nothing, when the MIME type is unknown or is neither an image nor a video.
 */
internal fun File.saveToGallery(context: Context): Uri? {
    val mimeType = getMimeType(absolutePath)

    return when {
        mimeType?.contains("image") == true || mimeType?.contains("img") == true -> saveImageToGallery(
            context
        )
        mimeType?.contains("video") == true -> saveVideoToGallery(context)
        else -> null
    }
}

private fun File.saveImageToGallery(context: Context): Uri? {
    val fileName = "$PREFIX${System.currentTimeMillis()}$EXTENSION_PHOTO"
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE_JPEG)
    }


    // From Android Q the album is given as a relative path, and the entry stays pending, hidden
    // from other apps, until the copy finishes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/$VALSAVEL_ALBUM")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
    } else {
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            VALSAVEL_ALBUM
        )
        // mkdirs also returns false when the directory already exists; the save goes on either
        // way.
        if (!directory.mkdirs()) {
            Log.e("InstagramShare", "Directory not created")
        }

        val file = File(directory, fileName)
        contentValues.put(
            MediaStore.MediaColumns.DATA, file.absolutePath
        )
    }

    // A failed insert returns null before any bytes are copied.
    val uri = context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues
    ) ?: return null

    context.contentResolver.openOutputStream(uri).use { out -> copy(this, out) }

    // Clearing the pending flag publishes the finished file.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        context.contentResolver.update(uri, contentValues, null, null)
    }

    return uri
}

private fun File.saveVideoToGallery(context: Context): Uri? {
    val fileName = "$PREFIX${System.currentTimeMillis()}$EXTENSION_VIDEO"
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/$VALSAVEL_ALBUM")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
    } else {
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            VALSAVEL_ALBUM
        )
        if (!directory.mkdirs()) {
            Log.e("InstagramShare", "Directory not created")
        }

        val file = File(directory, fileName)
        contentValues.put(
            MediaStore.MediaColumns.DATA, file.absolutePath
        )
    }

    val uri = context.contentResolver.insert(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        contentValues
    ) ?: return null

    context.contentResolver.openOutputStream(uri).use { out -> copy(this, out) }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        context.contentResolver.update(uri, contentValues, null, null)
    }

    return uri
}

/**
 * Copies in 1 KB chunks and closes both streams; a null output stream means nothing is written.
 */
private fun copy(src: File, dst: OutputStream?) {
    FileInputStream(src).use { inp ->
        dst?.use { out ->
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of file, which ends the loop.
            while ((inp.read(buf)).also { len = it } > 0) out.write(buf, 0, len)
        }
    }
}
