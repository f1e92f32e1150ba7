/*
 * Runs one Facebook share inside a fragment placed over the activity's content view, then reports
 * how it ended. newInstance stores the caller's listener in the companion and adds the fragment
 * with the share data as an argument. onViewCreated subscribes to the view model's effects and, on
 * first creation only, passes that data to viewModel.init. A Share effect opens the ShareDialog,
 * whose callback reports Done, Cancel or Error back to viewModel.onResult. The dialog's results
 * reach that callback through callbackManager via onActivityResult. Terminal effects remove the
 * fragment and forward a matching FacebookEvent to the listener.
 */
package com.sylaria.mobile.fcshare.facebook.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.sylaria.mobile.fcshare.facebook.FacebookData
import com.sylaria.mobile.fcshare.facebook.R
import com.sylaria.mobile.fcshare.facebook.ui.model.FacebookEvent
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val TAG = "FCShareFacebook"

internal class FacebookFragment : Fragment() {
    companion object {

        /**
         * Bundle key for the FacebookData argument; requireArgument reads it back in
         * onViewCreated.
         */
        const val FACEBOOK_DATA = "com.sylaria.mobile.fcshare.facebook.FACEBOOK_DATA"

        /**
         * Lives in the companion, so one slot is shared by every instance and a later newInstance
         * call replaces the earlier listener.
         */
        var listener: ((FacebookEvent) -> Unit)? = null

        /**
         * The activity must be a FragmentActivity, or the cast throws ClassCastException. commit
         * only schedules the transaction, so the fragment's lifecycle starts after this call
         * returns.
         */
        fun newInstance(activity: Activity, facebookData: FacebookData, listener: (FacebookEvent) -> Unit) {
            this.listener = listener
            FacebookFragment().apply {
                arguments = bundleOf(
                    FACEBOOK_DATA to facebookData
                )
            }.let {
                (activity as FragmentActivity).supportFragmentManager
                    .beginTransaction()
                    .add(android.R.id.content, it, "FacebookFragment")
                    .commit()
            }
        }
    }

    /**
     * Receives results that onActivityResult forwards and dispatches them to the callback
     * registered in createShareDialog.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Created on first use: the first Share effect, or onViewCreated when the fragment is restored.
     * Creating it registers the callback with callbackManager.
     */
    private val shareDialog by lazy { createShareDialog(this, callbackManager) }
    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes while the fragment is recreated.
     */
    private val viewModel: FacebookViewModel by viewModels()
    private lateinit var progressBar: ProgressBar


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_facebook, container, false).also {
            progressBar = it.findViewById(R.id.pb_loading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope runs this on Main.immediate, so the subscription is opened before
        // viewModel.init below can emit. Collection stops when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.effects.openSubscription().consumeAsFlow().collect {
                when (it) {
                    is FacebookEffect.Share -> {
                        // When the dialog cannot show this content, NoOp is reported and the view
                        // model decides which effect comes next.
                        if (shareDialog.canShow(it.shareData)) {
                            shareDialog.show(it.shareData)
                        } else {
                            viewModel.onResult(FacebookShareResult.NoOp)
                        }

                    }
                    is FacebookEffect.ShareCancel -> {
                            // Each terminal branch schedules the fragment's removal and then
                            // notifies the listener. The listener therefore runs before the
                            // removal transaction executes.
                            removeFacebookFragment()
                            listener?.invoke(FacebookEvent.ShareCancel)
                    }
                    is FacebookEffect.ShareSucceeded -> {
                            removeFacebookFragment()
                            listener?.invoke(FacebookEvent.ShareSucceeded)
                    }
                    is FacebookEffect.ShareFailure -> {
                            removeFacebookFragment()
                            listener?.invoke(FacebookEvent.ShareFailure(it.errorType, it.errorMessage, it.ex))

                    }
                    else -> {
                        // None and any other unhandled effect end up here and are only logged.
                        Log.e(TAG, "Error")
                    }
                }
            }
        }
        // savedInstanceState is null only on first creation, so init runs once per share even
        // across recreation.
        if (savedInstanceState == null) {
            viewModel.init(requireArgument(FACEBOOK_DATA))
        } else {
            // On restore the dialog is created here so its callback is registered for the pending result.
            shareDialog
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without this forwarding, results delivered to the fragment never reach the share
        // callback, and onResult is never called for them.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Keeps the fragment attached but invisible, unlike removeFacebookFragment.
     */
    private fun hideFacebookFragment() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .hide(this)
            .commit()
    }

    private fun removeFacebookFragment() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * Throws IllegalStateException when the key is absent or getParcelable returns null for it.
     */
    private fun <T : Parcelable> Fragment.requireArgument(key: String): T =
        requireArguments().getParcelable(key) ?: throw IllegalStateException("Required argument $key is mising")

    /**
     * The callback calls this fragment's viewModel and maps the SDK outcomes one to one onto
     * FacebookShareResult Done, Cancel and Error.
     */
    private fun createShareDialog(fragment: Fragment, callbackManager: CallbackManager): ShareDialog =
        ShareDialog(fragment).apply {
            Log.e(TAG, "FB Register")
            registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    Log.e(TAG, "FB Success")
                    viewModel.onResult(FacebookShareResult.Done)
                }

                override fun onCancel() {
                    Log.e(TAG, "FB Cancel")

                    viewModel.onResult(FacebookShareResult.Cancel)
                }

                override fun onError(error: FacebookException) {
                    Log.e(TAG, "FB Error")

                    viewModel.onResult(FacebookShareResult.Error(error))
                }
            })
        }
}
