/*
 * Hosts a JavaScript-enabled WebView for the sign-in page, passes every URL the view navigates to
 * into TwitterViewModel, and turns the view model's effects into TwitterEvent calls on a shared
 * listener. newInstance stores the listener and adds the fragment over android.R.id.content with
 * its TwitterData argument. onCreateView wires the views, then onViewCreated starts collecting
 * effects before calling init. Some effects only hide the fragment so it keeps working in the
 * background; share success or failure removes it.
 */
package com.sylaria.mobile.fcshare.twitter.ui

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
import com.sylaria.mobile.fcshare.twitter.R
import com.sylaria.mobile.fcshare.twitter.TwitterData
import com.sylaria.mobile.fcshare.twitter.ui.model.TwitterEvent
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Fragment that shows the Twitter sign-in page in a web view and reports
 *  sign-in and sharing events to the listener given to [newInstance].
 */
class TwitterFragment : Fragment() {

    /**
     * Both views are assigned in onCreateView; using them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * Scoped to this fragment, so it outlives configuration changes and keeps the sign-in or share
     * state across them.
     */
    internal val viewModel by viewModels<TwitterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_twitter, container, false)

        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.pb_loading)

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // The view model only inspects the URL. Returning the base result lets the WebView go
            // on loading every URL, redirects included.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                viewModel.handleRedirect(request.url)
                return super.shouldOverrideUrlLoading(view, request)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every finished page, so the spinner disappears after the first load
                // even if more redirects follow.
                progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays visible until a page finishes loading or an effect hides it.
        progressBar.visibility = View.VISIBLE

        lifecycleScope.launch {
            // lifecycleScope follows the fragment, not its view, and hiding does not stop it. A
            // hidden fragment therefore keeps receiving effects until it is removed or destroyed.
            viewModel.effects.openSubscription().consumeAsFlow()
                .collect { effect ->
                    when (effect) {
                        is TwitterEffect.OpenAuthUrl -> webView.loadUrl(effect.url)
                        is TwitterEffect.CloseWebView -> {
                            progressBar.visibility = View.GONE
                            // Hidden rather than removed, so the collector stays alive for the
                            // upload and share effects that come later.
                            hideTwitterFragment()
                        }
                        is TwitterEffect.UserLogIn -> listener?.invoke(TwitterEvent.UserLogin(effect.twitterUser.authToken, effect.twitterUser.authSecret, effect.twitterUser.userId, effect.twitterUser.userName))
                        is TwitterEffect.Loading -> {
                            hideTwitterFragment()
                            listener?.invoke(TwitterEvent.Loading)
                        }
                        is TwitterEffect.MediaUploadStarted -> listener?.invoke(
                            TwitterEvent.MediaUploadStarted {
                                // This lambda is the cancel action handed to the listener. It
                                // clears the spinner and stops the view model's work.
                                progressBar.visibility = View.GONE
                                viewModel.cancel()
                            }
                        )
                        is TwitterEffect.MediaUploaded -> listener?.invoke(TwitterEvent.MediaUploadCompleted)
                        is TwitterEffect.ShareSucceeded -> {
                            progressBar.visibility = View.GONE
                            // Removal ends lifecycleScope and this collector. The commit is
                            // queued, so the listener runs while the fragment is still attached.
                            removeTwitterFragment()
                            listener?.invoke(TwitterEvent.ShareSucceeded)
                        }
                        is TwitterEffect.ShareFailure -> {
                            progressBar.visibility = View.GONE
                            removeTwitterFragment()
                            listener?.invoke(TwitterEvent.ShareFailure(effect.errorType, effect.errorMessage, effect.ex))
                        }
                        else -> Log.w("TwitterFragment", "Unknown twitter effect happened, $effect")
                    }
                }
        }
        // The effect collector is launched first so it is in place before init can emit effects.
        // A restored fragment that is hidden is already sharing through the retained view model.
        if (savedInstanceState == null || !isHidden) {
            // Throws IllegalStateException if the TwitterData argument is absent.
            viewModel.init(requireArgument(TWITTER_DATA))
        }
   }

    private fun hideTwitterFragment() {
        // Allows state loss because effects can arrive after onSaveInstanceState. The hide may
        // then be undone when the fragment is restored.
        requireActivity().supportFragmentManager.beginTransaction()
            .hide(this)
            .commitAllowingStateLoss()
    }

    private fun removeTwitterFragment() {
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    /**
     * Throws when the arguments bundle is missing, and when the key is absent or holds null.
     */
    private inline fun <reified T : Parcelable> Fragment.requireArgument(key: String): T {
        return requireArguments().getParcelable(key)
            ?: throw IllegalStateException("Required argument $key is mising")
    }
    companion object {
        const val TWITTER_DATA = "com.sylaria.mobile.fcshare.twitter.signin.SignInToTwitter.TWITTER_DATA"
        private var listener: ((TwitterEvent) -> Unit)? = null
        /**
         * activity must be a FragmentActivity, or the cast throws ClassCastException. The plain
         * commit throws IllegalStateException if the activity has already saved its state.
         */
        fun newInstance(activity: Activity, twitterData: TwitterData, listener: (TwitterEvent) -> Unit) {
            // The listener lives in the companion, so every instance shares it and each call to
            // newInstance replaces it for fragments already shown. A fragment restored in a new
            // process finds none and reports nothing.
            this.listener = listener
            TwitterFragment().apply {
                // TwitterData is stored as a Parcelable, which matches how requireArgument reads
                // it back.
                arguments = bundleOf(TWITTER_DATA to twitterData)
            }.let{
                (activity as FragmentActivity)
                    .supportFragmentManager
                    .beginTransaction()
                    .add(android.R.id.content, it, "TwitterFragment")
                    .commit()
            }
        }
    }
}
