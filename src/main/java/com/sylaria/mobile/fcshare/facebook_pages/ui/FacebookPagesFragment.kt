/*
 * Runs a Facebook page-share flow that a view model drives. The fragment collects the view model's
 * effects and turns each one into one of four things: a login, a page-picker bottom sheet, an
 * event for the host, or its own removal. Results from the login callback and the dialog buttons
 * go back through viewModel.onResult. Every event reaches the host through one static listener
 * that newInstance sets. When the view is created, the fragment logs out of Facebook and only then
 * calls viewModel.init with its Parcelable argument.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.sylaria.mobile.fcshare.facebook_pages.FacebookPagesData
import com.sylaria.mobile.fcshare.facebook_pages.R
import com.sylaria.mobile.fcshare.facebook_pages.ui.model.FacebookPagesEvent
import com.sylaria.mobile.fcshare.facebook_pages.use_case.model.PageData
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FacebookPagesFragment() : Fragment() {

    internal val viewModel: FacebookPagesViewModel by viewModels()

    /**
     * Receives the login result forwarded by onActivityResult, and is the instance that
     * doFacebookLogin registers with LoginManager, so both must share this one object.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Set in onCreateView, so showSelectPageDialog and the upload cancellation handler must run
     * only after the view is inflated.
     */
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val mainLayout = inflater.inflate(R.layout.fragment_facebook_pages, container, false)
        progressBar = mainLayout.findViewById<ProgressBar>(R.id.pb_loading)
        return mainLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each effect maps to one UI action, and the collection runs in lifecycleScope, so it
        // stops when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.effects.openSubscription().consumeAsFlow().collect {
                when (it) {
                    is FacebookPagesEffect.LogIn -> {
                        // The host hears Loading before the Facebook login screen is requested.
                        listener?.invoke(FacebookPagesEvent.Loading)
                        doFacebookLogin()
                    }
                    is FacebookPagesEffect.SelectPage -> {
                        showSelectPageDialog(selectFromPagesList = it.data)
                    }
                    is FacebookPagesEffect.Cancel -> {
                        cancel()
                    }
                    is FacebookPagesEffect.MediaUploadStarted -> {
                        // The host gets a handler that stops the upload by hiding the spinner and
                        // calling viewModel.cancel.
                        listener?.invoke(
                            FacebookPagesEvent.MediaUploadStarted(
                                cancellationHandler = {
                                    progressBar.visibility = View.GONE
                                    viewModel.cancel()
                                }
                            )
                        )
                    }
                    is FacebookPagesEffect.MediaUploaded -> {
                        listener?.invoke(FacebookPagesEvent.MediaUploadCompleted)
                    }
                    is FacebookPagesEffect.ShareSucceeded -> {
                        // The fragment is removed before the host hears of success.
                        removeFacebookPagesFragment()
                        listener?.invoke(FacebookPagesEvent.ShareSucceeded)
                    }
                    is FacebookPagesEffect.ShareFailure -> error(it.errorType, it.errorMessage, it.ex)
                }
            }
        }

        // Ends any earlier Facebook session, so a later login effect starts from a logged-out
        // state.
        logout()

        // Throws IllegalStateException if FACEBOOK_DATA is absent from the arguments; newInstance
        // always puts it there.
        viewModel.init(
            requireArgument(
                FACEBOOK_DATA
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding here is what delivers the login outcome to the callback registered in
        // doFacebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    internal fun showSelectPageDialog(selectFromPagesList: List<PageData>) {
        // When the fragment is detached, context is null and no dialog is shown.
        this.context?.run{
            val dialog = BottomSheetDialog(this)
            dialog.setContentView(R.layout.bottom_sheet_select_page)

            val radioGroup = dialog.findViewById<CustomRadioGroup>(R.id.page_select_group)
            // Builds one radio button per page, each holding its PageData, in list order; three
            // pages give three buttons.
            selectFromPagesList.map {
                PageSelectRadioButton(requireContext()).apply {
                    this.data = it
                }
            }.forEach {
                radioGroup?.addView(it)
            }

            dialog.findViewById<Button>(R.id.cancel)?.setOnClickListener {
                dialog.dismiss()

                viewModel.onResult(FacebookPageShareResult.Cancel)
            }

            dialog.findViewById<Button>(R.id.next)?.setOnClickListener {
                val view = radioGroup?.getSelectedView()
                val selectedPageMeta = (view as? PageSelectRadioButton)?.data?.facebookPageMeta
                // With nothing selected, or a page without facebookPageMeta, Next does nothing and
                // the dialog stays open.
                if( selectedPageMeta != null ){
                    dialog.dismiss()

                    viewModel.onResult(FacebookPageShareResult.PageSelection(pageData = selectedPageMeta))
                }
            }

            // The spinner is hidden only when the picker actually appears.
            progressBar.visibility = View.GONE
            dialog.show()
        }
    }

    internal fun doFacebookLogin() {
        // Registers on the shared LoginManager singleton, and the three outcomes reach
        // viewModel.onResult as UserLogin, Cancel or LoginError.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.d(
                        TAG,
                        "FacebookPagesShare success: token ${loginResult.accessToken} permissions granted: ${loginResult.recentlyGrantedPermissions} denied: ${loginResult.recentlyDeniedPermissions}"
                    )
                    
                    viewModel.onResult(FacebookPageShareResult.UserLogin(accessToken = loginResult.accessToken))
                }

                override fun onCancel() {
                    viewModel.onResult(FacebookPageShareResult.Cancel)
                }

                override fun onError(error: FacebookException) {
                    viewModel.onResult(FacebookPageShareResult.LoginError(throwable = error))
                }
            })


        // Asks for the page permissions in FbPermissions, and the result returns through
        // onActivityResult.
        LoginManager.getInstance().logIn(this, FbPermissions)
    }


    private fun hideFacebookPagesFragment() {
        val activity = requireActivity()
        activity.supportFragmentManager.beginTransaction()
            .hide(this)
            .commit()
    }

    /**
     * Uses the activity's supportFragmentManager, the same manager newInstance added the fragment
     * to.
     */
    internal fun removeFacebookPagesFragment() {
        val activity = requireActivity()
        activity.supportFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * Keeps the same order as error: log out, notify the listener, then remove the fragment.
     */
    internal fun cancel() {
        Log.e(TAG, "FacebookPagesShare cancel...")

        logout()
        listener?.invoke(FacebookPagesEvent.ShareCancel)
        removeFacebookPagesFragment()
    }

    internal fun error(type: String, message: String, throwable: Throwable?) {
        Log.e(TAG, "FacebookPagesShare error: $throwable")

        logout()
        listener?.invoke(FacebookPagesEvent.ShareFailure(type, message, throwable))
        removeFacebookPagesFragment()
    }

    private fun logout() {
        Log.d(TAG, "FacebookPagesShare logout")
        LoginManager.getInstance().logOut()
    }

    // Reads a mandatory Parcelable from the fragment arguments.
    private fun <T : Parcelable> Fragment.requireArgument(key: String): T =
        requireArguments().getParcelable<T>(key)
            ?: throw IllegalStateException("Required argument $key is missing")


    companion object {
        internal const val FACEBOOK_DATA = "com.sylaria.mobile.fcshare.facebook_pages.FACEBOOK_DATA"

        // Returns nothing and only adds the fragment over android.R.id.content with tag
        // "FacebookPagesFragment", after it replaces the shared listener. An activity that is not
        // a FragmentActivity fails the cast.
        fun newInstance(
            activity: Activity,
            facebookPagesData: FacebookPagesData,
            listener: (FacebookPagesEvent) -> Unit
        ) {
            Companion.listener = listener

            val fragment = FacebookPagesFragment().apply {
                arguments = bundleOf(FACEBOOK_DATA to facebookPagesData)
            }

            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, "FacebookPagesFragment")
                .commit()
        }

        // One listener shared by every instance, set only by newInstance. Any event fired before
        // newInstance runs (as in a process that the framework restored) reaches no one, and a
        // later newInstance replaces the listener for fragments already shown.
        private var listener: ((FacebookPagesEvent) -> Unit)? = null
    }
}
