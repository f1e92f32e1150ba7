/*
 * Shows a fragment over the activity's content that shares media to the Instagram app and reports
 * the outcome to a shared listener. newInstance stores the listener and adds the fragment with
 * InstagramData in its arguments. onViewCreated starts collecting the view model's effects, then
 * hands the view model that data. A ShareWithMedia effect copies each file into the device gallery
 * through MediaStore on the IO dispatcher, then opens the Instagram app and reports Done, or NoOp
 * when that package has no launch intent. ShareSucceeded and ShareFailure effects remove the
 * fragment and forward a matching InstagramEvent.
 */
package com.sylaria.mobile.fcshare.instagram.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.sylaria.mobile.fcshare.instagram.InstagramData
import com.sylaria.mobile.fcshare.instagram.R
import com.sylaria.mobile.fcshare.instagram.ui.model.InstagramEvent
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.consumeAsFlow

internal class InstagramFragment : Fragment() {

    /**
     * Owned by this fragment, so the same view model is returned across configuration changes
     * while the fragment exists.
     */
    private val viewModel : InstagramViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: ProgressBar




    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_instagram, container, false)
        progressBar = root.findViewById(R.id.pb_loading)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched before init so the subscription is already open when init may emit;
        // lifecycleScope starts on the main dispatcher immediately, and the collection ends when
        // the fragment is destroyed.
        lifecycleScope.launch {

            viewModel.effects.openSubscription().consumeAsFlow().collect {
                when (it) {
                    is InstagramEffect.ShareWithMedia -> sendMediaIntent(it.media, it.text)
                    is InstagramEffect.ShareSucceeded -> {
                        // The fragment is removed before the listener is told. Removal destroys
                        // it, which also cancels this collection, so no later effects are handled.
                        removeInstagramFragment()
                        listener?.invoke(InstagramEvent.ShareSucceeded)
                    }

                    is InstagramEffect.ShareFailure -> {
                        removeInstagramFragment()
                        listener?.invoke(InstagramEvent.ShareFailure(it.errorType, it.errorMessage, it.ex))
                    }
                    else -> Log.e("FCShare-Instagram", "ERRROR")
                }
            }

        }

        // Throws IllegalStateException if the arguments lack INSTAGRAM_DATA, which newInstance
        // puts in every time.
        viewModel.init(
            requireArgument<InstagramData>(
                this,
                INSTAGRAM_DATA
            )
        )


    }

    /**
     * Builds an ACTION_SEND intent aimed at the Instagram package, with the pair's first value as
     * EXTRA_STREAM and its second as the MIME type, for example (content uri, "image/jpeg").
     */
    class InstagramShare : ActivityResultContract<Pair<Uri, String>, Boolean>() {

        override fun createIntent(context: Context, pair: Pair<Uri, String>): Intent {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = pair.second
            intent.`package` = "com.instagram.android"
            intent.putExtra(Intent.EXTRA_STREAM, pair.first)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return true
        }
    }

    /**
     * Created in a property initializer because registerForActivityResult must run before the
     * fragment is created. True maps to Done and false maps to Cancel.
     */
    private val requestToShare =
        registerForActivityResult(InstagramShare()) {
            viewModel.onResult(if (it) InstagramShareResult.Done else InstagramShareResult.Cancel)
        }



    /**
     * Runs on the IO dispatcher because each file is copied byte by byte into MediaStore before
     * the app is opened.
     */
    internal fun sendMediaIntent(files: List<File>, text: String) {

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // When the fragment is detached, context is null, so nothing is saved and no
                // result is reported.
                context?.let { ctx ->
                    files.map {
                        // A file whose MIME type is unknown or whose gallery insert fails yields
                        // null and is dropped by the filter. For example, notes.txt maps to
                        // text/plain, which saveToGallery rejects.
                        Pair(it.saveToGallery(ctx), getMimeType(it.absolutePath))
                    }.filter {
                        it.first != null && it.second != null
                    }.map {
                        Pair(it.first!!, it.second!!)
                    }.apply {
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity, and that case reports NoOp.
                        context?.packageManager?.getLaunchIntentForPackage("com.instagram.android")
                            ?.also {

                                context?.startActivity(it)
                                viewModel.onResult(InstagramShareResult.Done)


                            }
                            ?: viewModel.onResult(InstagramShareResult.NoOp)
                    }
                }
            }
        }

    }

    private fun copyTextToClipboard(text: String) {
        // Sets a plain-text clip labelled "Your curated post" as the primary clip; it does nothing
        // without a context.
        context?.clipboardManager()?.setPrimaryClip(
            ClipData
                .newPlainText("Your curated post", text)
        )
    }

    /**
     * Hides the fragment but keeps it attached, so its view model and effect collection stay
     * alive.
     */
    private fun hideInstagramFragment() {
        requireActivity().apply {
            supportFragmentManager.beginTransaction()
                .hide(this@InstagramFragment)
                .commit()
        }
    }

    /**
     * The transaction is not added to the back stack, so the fragment is destroyed.
     */
    internal fun removeInstagramFragment() {
        requireActivity().apply {
            supportFragmentManager.beginTransaction()
                .remove(this@InstagramFragment)
                .commit()
        }
    }

    /**
     * Generic over the stored Parcelable; a missing or null value throws instead of returning
     * null.
     */
    private fun <T : Parcelable> requireArgument(fragment: Fragment, key: String): T {
        return fragment.requireArguments().getParcelable<T>(key)
            ?: throw IllegalStateException("Required argument $key is mising")
    }

    companion object {
        const val INSTAGRAM_DATA = "com.sylaria.mobile.fcshare.instagram.INSTAGRAM_DATA"
        /**
         * Shared by every instance and set through newInstance; an event delivered before that
         * reaches no one. Each newInstance call replaces it for all fragments.
         */
        internal var listener: ((InstagramEvent) -> Unit)? = null
        /**
         * The activity must be a FragmentActivity, or the cast throws ClassCastException. The
         * fragment is added on top of android.R.id.content with the tag "InstagramFragment".
         */
        fun newInstance(
            activity: Activity,
            instagramData: InstagramData,
            listener: (InstagramEvent) -> Unit
        ) {
            this.listener = listener
            activity.apply {
                val fragment = InstagramFragment()
                fragment.arguments = bundleOf(
                    INSTAGRAM_DATA to instagramData,
                )
                (this as FragmentActivity).supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment, "InstagramFragment")
                    .commit()
            }

        }
    }



}

private const val EXTENSION_PHOTO = ".jpg"
private const val EXTENSION_VIDEO = ".mp4"
/**
 * Album folder under DCIM that both image and video saves use.
 */
private const val VALSAVEL_ALBUM = "Valsavel"
private const val MIME_TYPE_JPEG = "image/jpeg"
/**
 * Start of every saved display name, followed by the current time in milliseconds and an
 * extension, e.g. VALSAVEL-1700000000000.jpg.
 */
private const val PREFIX = "VALSAVEL-"

/**
 * Works only from the extension: "/a/b/photo.png" gives "png" and then "image/png". A path with no
 * recognised extension gives null.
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
 * Chooses the collection by MIME type: "image/png" goes to images, "video/mp4" goes to videos, and
 * anything else returns null.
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
    // The JPEG fallback and the extension fallback apply only when the lookup fails, so a PNG
    // keeps ".png" in its new name.
    val mimeType = getMimeType(absolutePath) ?: MIME_TYPE_JPEG
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        ?.let { ".$it" } ?: EXTENSION_PHOTO
    val fileName = "$PREFIX${System.currentTimeMillis()}$extension"
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
    }


    // On Q and later the entry is placed by relative path and marked pending, which hides it from
    // other apps until the copy finishes.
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
        // A failed mkdirs is only logged; the insert still runs with the DATA path.
        if (!directory.mkdirs()) {
            Log.e("InstagramShare", "Directory not created")
        }

        val file = File(directory, fileName)
        contentValues.put(
            MediaStore.MediaColumns.DATA, file.absolutePath
        )
    }

    // A failed insert returns null, and sendMediaIntent then drops this file.
    val uri = context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues
    ) ?: return null

    context.contentResolver.openOutputStream(uri).use { out -> copy(this, out) }

    // Clearing IS_PENDING after the copy makes the finished file visible in the gallery.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        context.contentResolver.update(uri, contentValues, null, null)
    }

    return uri
}

private fun File.saveVideoToGallery(context: Context): Uri? {
    // Videos are always named ".mp4" and typed "video/mp4", whatever the source container.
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
 * Copies in 1024-byte chunks until read returns -1 and closes both streams. A null output stream
 * writes nothing, though the source is still opened and closed.
 */
private fun copy(src: File, dst: OutputStream?) {
    FileInputStream(src).use { inp ->
        dst?.use { out ->
            val buf = ByteArray(1024)
            var len: Int
            while ((inp.read(buf)).also { len = it } > 0) out.write(buf, 0, len)
        }
    }
}
