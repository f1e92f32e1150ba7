package com.sylaria.mobile.fcshare.instagram.ui

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow

internal class InstagramFragment : Fragment() {

    private val viewModel : InstagramViewModel by viewModels()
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

        lifecycleScope.launch {

            viewModel.effects.asFlow().collect {
                when (it) {
                    is InstagramEffect.ShareWithMedia -> sendMediaIntent(it.media, it.text)
                    is InstagramEffect.ShareSucceeded -> {
                        // The fragment is removed before the listener runs, so the listener sees
                        // it already gone.
                        removeInstagramFragment()
                        listener(InstagramEvent.ShareSucceeded)
                    }

                    is InstagramEffect.ShareFailure -> {
                        removeInstagramFragment()
                        listener(InstagramEvent.ShareFailure(it.errorType, it.errorMessage, it.ex))
                    }
                    else -> Log.e("FCShare-Instagram", "ERRROR")
                }
            }

        }

        // Throws IllegalStateException if the arguments lack INSTAGRAM_DATA.
        viewModel.init(
            requireArgument<InstagramData>(
                this,
                INSTAGRAM_DATA
            )
        )


    }

    /**
     * The input pair holds the stream Uri first and the MIME type second.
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
            // resultCode and the returned intent are ignored, so the callback above receives true
            // for any outcome.
            return true
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment reaches STARTED; a later call throws.
     */
    private val requestToShare =
        registerForActivityResult(InstagramShare()) {
            viewModel.onResult(if (it) InstagramShareResult.Done else InstagramShareResult.Cancel)
        }



    internal fun sendMediaIntent(files: List<File>, text: String) {

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // If the fragment is detached, context is null and no result is reported.
                context?.let { ctx ->
                    files.map {
                        Pair(saveToGallery(it, ctx), getMimeType(it.absolutePath))
                    }.filter {
                        // Files whose gallery save or MIME lookup returned null are dropped
                        // silently. An empty list still reaches the launch step below.
                        it.first != null && it.second != null
                    }.map {
                        Pair(it.first!!, it.second!!)
                    }.apply {
                        // Opens the app's launcher entry rather than a share intent. If the app
                        // has no launch intent, the result is NoOp.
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
        context?.clipboardManager()?.setPrimaryClip(
            ClipData
                .newPlainText("Your curated post", text)
        )
    }

    private fun hideInstagramFragment() {
        requireActivity().apply {
            supportFragmentManager.beginTransaction()
                .hide(this@InstagramFragment)
                .commit()
        }
    }

    internal fun removeInstagramFragment() {
        requireActivity().apply {
            supportFragmentManager.beginTransaction()
                .remove(this@InstagramFragment)
                .commit()
        }
    }

    private fun <T : Parcelable> requireArgument(fragment: Fragment, key: String): T {
        return fragment.requireArguments().getParcelable<T>(key)
            ?: throw IllegalStateException("Required argument $key is mising")
    }

    companion object {
        const val INSTAGRAM_DATA = "com.sylaria.mobile.fcshare.instagram.INSTAGRAM_DATA"
        /**
         * Shared by every instance. It must be set through newInstance before any event is
         * delivered, or the access throws UninitializedPropertyAccessException. Each newInstance
         * call replaces it for all fragments.
         */
        internal lateinit var listener: (InstagramEvent) -> Unit
        fun newInstance(
            activity: Activity,
            instagramData: InstagramData,
            listener: (InstagramEvent) -> Unit
        ) {
            this.listener = listener
            // The activity must be a FragmentActivity, or the cast below throws
            // ClassCastException.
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
