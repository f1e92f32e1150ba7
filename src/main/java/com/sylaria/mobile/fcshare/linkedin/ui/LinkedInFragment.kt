/*
 * Runs a LinkedIn sign-in and share flow in a WebView fragment placed over the activity's content.
 * Each URL the WebView tries to load is passed to the view model. The fragment collects the view
 * model's effects, loads the auth URL, hides itself and turns each effect into a LinkedInEvent for
 * a single listener kept in the companion object. newInstance sets that listener before it adds
 * the fragment, and onViewCreated starts the view model only after the effect collector has been
 * launched.
 */
package com.sylaria.mobile.fcshare.linkedin.ui

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.sylaria.mobile.fcshare.linkedin.LinkedInData
import com.sylaria.mobile.fcshare.linkedin.R
import com.sylaria.mobile.fcshare.linkedin.ui.model.LinkedInEvent

import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LinkedInFragment : Fragment() {
    /**
     * Both views are assigned in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var webView: WebView
    internal lateinit var progressBar: ProgressBar
    /**
     * Scoped to this fragment, so the same view model survives configuration changes and keeps
     * sharing while the fragment is only hidden.
     */
    val viewModel by viewModels<LinkedInViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_linkedin, container, false)
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.pb_loading)

        webView.settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Every navigation goes to handleRedirect first; returning the base class result
                // (false) lets the WebView go on loading the page itself.
                viewModel.handleRedirect(request.url)
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Runs for every finished page, redirects included, so the bar disappears after
                // the first load and does not come back on later navigations.
                progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown until a page finishes, the WebView closes, sharing ends, or the host runs the
        // upload-start callback.
        progressBar.visibility = View.VISIBLE

        // Observe the view model's effects
        lifecycleScope.launch {
            // The collection runs in the fragment's lifecycleScope, so it stops when the fragment
            // is destroyed and opens a fresh subscription each time the view is created.
            viewModel.effects.openSubscription().consumeAsFlow().collect { effect ->
                when (effect) {
                    is LinkedInEffect.OpenAuthUrl -> {
                        webView.loadUrl(effect.url)
                    }
                    is LinkedInEffect.CloseWebView -> {
                        progressBar.visibility = View.GONE
                        // Hidden rather than removed, so the fragment and its view model stay
                        // alive for the steps that follow.
                        hideLinkedInFragment()
                    }
                    is LinkedInEffect.UserLogIn -> {
                        listener?.invoke(
                            LinkedInEvent.UserLogin(
                                effect.linkedInUser.token,
                                effect.linkedInUser.linkedInUserId
                            )
                        )
                    }
                    is LinkedInEffect.Loading -> {
                        // The WebView is no longer needed; the host is told that work goes on in
                        // the background.
                        hideLinkedInFragment()
                        listener?.invoke(LinkedInEvent.Loading)
                    }
                    is LinkedInEffect.MediaUploadStarted -> {
                        // The event carries a callback the host can run to stop the work: it hides
                        // the bar and calls viewModel.cancel().
                        listener?.invoke(LinkedInEvent.MediaUploadStarted {
                            progressBar.visibility = View.GONE
                            viewModel.cancel()
                        })
                    }
                    is LinkedInEffect.MediaUploaded -> {
                        listener?.invoke(LinkedInEvent.MediaUploadCompleted)
                    }
                    is LinkedInEffect.ShareSucceeded -> {
                        progressBar.visibility = View.GONE
                        hideLinkedInFragment()
                        listener?.invoke(LinkedInEvent.ShareSucceeded)
                    }
                    is LinkedInEffect.ShareFailure -> {
                        progressBar.visibility = View.GONE
                        hideLinkedInFragment()
                        listener?.invoke(
                            LinkedInEvent.ShareFailure(
                                effect.type,
                                effect.message,
                                effect.throwable
                            )
                        )
                    }
                    else -> {
                        // Any effect not matched above is only logged; no event reaches the
                        // listener.
                        Log.w("TwitterFragment", "Unknown twitter effect happened, $effect")
                    }
                }
            }
        }

        // Called after the collector is launched, so effects that init produces already have a
        // collector waiting. A restored fragment that is hidden is already sharing through the
        // retained view model.
        if (savedInstanceState == null || !isHidden) {
            // Throws IllegalStateException if the LinkedInData argument is absent.
            viewModel.init(requireArgument(LINKED_IN_DATA))
        }
    }

    /**
     * The reified type lets getParcelable's result be typed at the call site; a null result
     * becomes an exception that names the key.
     */
    private inline fun <reified T : Parcelable> Fragment.requireArgument(key: String): T {
        return requireArguments().getParcelable(key)
            ?: throw IllegalStateException("Required argument $key is mising")
    }

    private fun removeLinkedInFragment() {
        val activity = requireActivity()
        activity.supportFragmentManager.beginTransaction().remove(this).commit()
    }
    internal fun hideLinkedInFragment() {
        val activity = requireActivity()
        // commitAllowingStateLoss lets the hide go through even when an effect arrives after the
        // activity has saved its state; the hidden state may then be lost on restore.
        activity.supportFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the LinkedInData that onViewCreated reads
         * back.
         */
        const val LINKED_IN_DATA =
            "com.sylaria.mobile.fcshare.linkedin.signin.SignInToLinkedIn.LINKED_IN_DATA"

        /**
         * Shared by all instances and replaced by each newInstance call; an effect that arrives
         * before any call (a fragment restored in a new process) reaches no one.
         */
        internal var listener: ((LinkedInEvent) -> Unit)? = null

        fun newInstance(
            activity: Activity,
            linkedInData: LinkedInData,
            listener: (LinkedInEvent) -> Unit
        ) {

            this.listener = listener

            val newInstance = LinkedInFragment()

            newInstance.arguments = bundleOf(LINKED_IN_DATA to linkedInData)

            // Throws ClassCastException unless the activity is a FragmentActivity.
            val fragmentManager = (activity as FragmentActivity).supportFragmentManager
            // A fragment left from an earlier call is removed first, so a repeated call replaces
            // it instead of stacking a second WebView.
            fragmentManager.findFragmentByTag("LinkedInFragment")?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
            // Added to android.R.id.content, so the fragment's view covers the whole activity
            // content.
            fragmentManager.beginTransaction().add(
                android.R.id.content,
                newInstance,
                "LinkedInFragment"
            ).commit()
        }
    }
}
