/*
 * Runs the system share flow as a headless fragment placed over an activity's content. newInstance
 * stores a listener in the companion and adds the fragment with NativeData as its argument.
 * onViewCreated subscribes to the view model's effects before calling init, so effects sent during
 * init are not missed. Share effects start a send intent and then report Done to the view model.
 * Success or failure effects remove the fragment and pass a NativeEvent to the stored listener.
 */
package com.sylaria.mobile.fcshare.native_share.ui

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.sylaria.mobile.fcshare.native_share.Media
import com.sylaria.mobile.fcshare.native_share.NativeData
import com.sylaria.mobile.fcshare.native_share.R
import com.sylaria.mobile.fcshare.instagram.ui.clipboardManager
import com.sylaria.mobile.fcshare.native_share.ui.model.NativeEvent
import java.io.File
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NativeShareFragment : Fragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation
     * but not the fragment.
     */
    private val viewModel: NativeShareShareViewModel by viewModels()
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_native, container, false)
        progressBar = view.findViewById(R.id.pb_loading)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope runs on Dispatchers.Main.immediate, so the subscription below opens right
        // away, before init runs. It is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.effects.openSubscription().consumeAsFlow().collect { effect ->
                when (effect) {
                    is NativeShareEffect.ShareText -> shareTextIntent(effect.text)
                    is NativeShareEffect.ShareWithMedia -> sendMediaIntent(effect.text, effect.media)
                    is NativeShareEffect.ShareSucceeded -> {
                        // commit is asynchronous, so the fragment is still attached while the
                        // listener runs.
                        removeNativeFragment()
                        listener?.invoke(NativeEvent.ShareSucceeded)
                    }
                    is NativeShareEffect.ShareFailure -> {
                        removeNativeFragment()
                        listener?.invoke(
                            NativeEvent.ShareFailure(
                                errorType = effect.errorType,
                                errorMessage = effect.errorMessage,
                                ex = effect.ex
                            )
                        )
                    }
                    else -> Log.e("FCShare-Native", "Error")
                }
            }
        }

        // Throws IllegalStateException if no NativeData is stored under NATIVE_DATA.
        viewModel.init(requireArgument(NATIVE_DATA))
    }

    /**
     * Done is reported as soon as startActivity returns, not when the receiving app finishes. If
     * no app handles the intent, startActivity throws and onResult is never reached.
     */
    internal fun shareTextIntent(text: String?) {
        Intent().apply {
            action = Intent.ACTION_SEND
            // Subject and body both carry the same text.
            putExtra(Intent.EXTRA_SUBJECT, text)
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }.also { intent ->
            startActivity(intent)
            viewModel.onResult(NativeShareResult.Done)
        }
    }

    internal fun sendMediaIntent(text: String?, media: List<Media>) {
        Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            // A wildcard type lets any app that accepts multiple items of any kind appear.
            type = "*/*"
            putExtra(Intent.EXTRA_TEXT, text)

            val uris = ArrayList<Uri>().apply {
                media.forEach {
                    // Needs a FileProvider declared with authority packageName + ".provider" whose
                    // paths cover the file, or this throws IllegalArgumentException. For example,
                    // package "a.b" gives the authority "a.b.provider".
                    val photoURI = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.provider",
                        File(it.imageUrl)
                    )
                    this.add(photoURI)
                }
            }
            // URIs keep the order of media. An empty media list sends an empty list.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }.also { intent ->
            startActivity(intent)
            viewModel.onResult(NativeShareResult.Done)
        }
    }

    /**
     * Does nothing if the fragment has no context.
     */
    private fun copyTextToClipboard(text: String) {
        context?.clipboardManager()?.setPrimaryClip(ClipData.newPlainText("Your curated post", text))
    }

    /**
     * Unlike remove, hide keeps the fragment and its view model alive, just invisible.
     */
    private fun hideNativeFragment() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .hide(this)
            .commit()
    }

    /**
     * requireActivity throws if the fragment is detached, so a second call after removal fails.
     */
    internal fun removeNativeFragment() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * A missing key and a null value both end in the exception.
     */
    private fun <T : Parcelable> Fragment.requireArgument(key: String): T =
        requireArguments().getParcelable(key)
            ?: throw IllegalStateException("Required argument $key is mising")

    companion object {

        // This is held statically, so each newInstance call replaces the previous caller's
        // listener. Before any newInstance call, events reach no one.
        internal var listener: ((NativeEvent) -> Unit)? = null
        // Key under which newInstance stores NativeData and onViewCreated reads it back.
        const val NATIVE_DATA: String = "com.sylaria.mobile.fcshare.native.NATIVE_DATA"

        // Activity must be a FragmentActivity, or the cast throws ClassCastException. Each call
        // adds another fragment tagged "NativeShareFragment" and gives the caller no handle to it.
        fun newInstance(
            activity: Activity,
            nativeData: NativeData,
            listener: (NativeEvent) -> Unit
        ) {
            // The Companion prefix targets the static field, not the parameter of the same name.
            Companion.listener = listener

            val fragment = NativeShareFragment()
            fragment.arguments = bundleOf(NATIVE_DATA to nativeData)

            (activity as FragmentActivity)
                .supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment, "NativeShareFragment")
                .commit()
        }
    }
}
