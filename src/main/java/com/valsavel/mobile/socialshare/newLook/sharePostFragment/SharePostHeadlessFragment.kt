/*
 * Runs the sharing of one post to one social network from a fragment with no UI of its own.
 * onCreateView binds the ViewModel observers and then asks for storage permissions; on grant,
 * sharePost asks the ViewModel to share, and the ViewModel answers with a SharePostData event that
 * is routed to a per-network worker. Workers report back through posterListener, which drives the
 * loader and the success or error dialogs. The fragment also passes itself to each worker as two
 * callbacks: the no-argument one closes the share fragment, and the PostDto one saves the shared
 * post.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.valsavel.mobile.socialshare.di.Injectable
import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.base.BaseHeadlessFragment
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.progress.PostDialogProgress
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareErrorDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareSuccessDialog
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.profile.ProfileUseCase
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker.FacebookPagePostWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker.FacebookPosterWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker.InstagramPosterWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker.LinkedInPosterWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker.NativeSharePosterWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker.PosterListener
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker.TwitterPosterWorker
import com.sylaria.mobile.fcshare.model.ShareError
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import javax.inject.Inject

/**
 * Implements both function types so that `this` can be handed to workers as callbacks; each worker
 * receives the fragment itself plus one or both of these.
 */
class SharePostHeadlessFragment : BaseHeadlessFragment(), Injectable, () -> Unit, (PostDto) -> Unit {

    companion object {
        private const val ARGS_POST_ID = "postId"
        private const val ARGS_TYPE = "type"

        /**
         * The type goes into the Bundle as a Serializable, and sharePost reads it back with
         * getSerializable and a cast.
         */
        fun newInstance(postId: String,  type: SocialPostType): SharePostHeadlessFragment {
            return SharePostHeadlessFragment().apply {
                arguments = bundleOf(ARGS_POST_ID to postId, ARGS_TYPE to type)
            }
        }
    }

    @Inject lateinit var profileUseCase: ProfileUseCase
    @Inject lateinit var preferenceManager: PreferenceManager
    @Inject lateinit var apiKeyManager: ApiKeyManager

    private lateinit var viewModel: SharePostViewMode
    var downloadProgress: PostDialogProgress? = null
    /**
     * Shared by all six workers. Success and error both hide the loader before choosing a dialog,
     * and a cancel is shown the same way as an error.
     */
    private val posterListener: PosterListener = object : PosterListener {
        override fun onSuccess(dialogHeaderType: DialogHeaderType) {
            showLoading(false)
            showSuccessDialog(dialogHeaderType)
        }

        override fun onError(dialogHeaderType: DialogHeaderType, shareError: ShareError) {
            showLoading(false)
            showErrorDialog(dialogHeaderType)
        }

        override fun onLoading(isLoading: Boolean, isCancellable: Boolean) {
            showLoading(isLoading, isCancellable)
        }

        override fun onCancel(dialogHeaderType: DialogHeaderType) {
            showLoading(false)
            showErrorDialog(dialogHeaderType)
        }
    }

    /**
     * Each worker is built only on first use, which comes after injection has set the lateinit
     * fields it needs. LinkedIn and Twitter take the listener fourth and apiKeyManager fifth,
     * while the other workers take the listener third.
     */
    private val posterFacebook : FacebookPosterWorker by lazy {
        FacebookPosterWorker(this, this, posterListener, this, profileUseCase, preferenceManager)
    }

    private val posterInstagram : InstagramPosterWorker by lazy {
        InstagramPosterWorker(this, this, posterListener, this, profileUseCase, preferenceManager)
    }

    private val posterLinkedIn : LinkedInPosterWorker by lazy {
        LinkedInPosterWorker(this, this, this, posterListener, apiKeyManager, profileUseCase, preferenceManager)
    }

    private val posterTwitter : TwitterPosterWorker by lazy {
        TwitterPosterWorker(this, this, this, posterListener, apiKeyManager, profileUseCase, preferenceManager)
    }

    private val posterFacebookPages : FacebookPagePostWorker by lazy {
        FacebookPagePostWorker(this, this, posterListener, this, profileUseCase, preferenceManager)
    }

    private val posterNativeShare : NativeSharePosterWorker by lazy {
        NativeSharePosterWorker(this, this, posterListener, this, profileUseCase, preferenceManager)
    }

    /**
     * No-argument callback given to the workers; it closes the share fragment.
     */
    override fun invoke() {
        removeShareDialog()
    }

    /**
     * PostDto callback given to the workers; it hands the post to the ViewModel to save as shared.
     */
    override fun invoke(postDto: PostDto) {
        viewModel.saveSharedPost(postDto)
    }

    /**
     * NativeShare and Instagram get no dialog: pending transactions on the host activity's manager
     * are run first, then the share fragment is removed. For other types the dialog offers close,
     * which removes the fragment, or retry, which calls sharePost again and so re-reads the
     * arguments and asks the ViewModel for a new share.
     */
    private fun showErrorDialog(dialogHeaderType: DialogHeaderType) {
        if (dialogHeaderType is DialogHeaderType.NativeShare || dialogHeaderType is DialogHeaderType.Instagram) {
            val discoverDetailsActivity = activity as? DiscoverDetailsActivity
            discoverDetailsActivity?.supportFragmentManager?.executePendingTransactions()
            removeShareDialog()
        } else ShareErrorDialog.show(childFragmentManager, dialogHeaderType, {
            removeShareDialog()
        }, {
            sharePost()
        })
    }

    /**
     * Follows the same split as showErrorDialog, but without a retry action.
     */
    private fun showSuccessDialog(dialogHeaderType: DialogHeaderType) {
        if (dialogHeaderType is DialogHeaderType.NativeShare || dialogHeaderType is DialogHeaderType.Instagram) {
            val discoverDetailsActivity = activity as? DiscoverDetailsActivity
            discoverDetailsActivity?.supportFragmentManager?.executePendingTransactions()
            removeShareDialog()
        } else ShareSuccessDialog.show(childFragmentManager, dialogHeaderType) {
            removeShareDialog()
        }
    }

    /**
     * onBind must run before the permission check, because a grant can call sharePost at once and
     * use viewModel, which would throw if still uninitialised. If permission is denied, the share
     * fragment is removed without sharing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        onBind()
        Permissions.check(requireContext(),
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            "To share on social media we requeue the following permissions",
            null,
            object : PermissionHandler() {
                override fun onGranted() {
                    onPermissionGranted()
                }

                override fun onDenied(context: Context?, deniedPermissions: ArrayList<String?>?) {
                    removeShareDialog()
                }
            })
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onPermissionGranted() {
        sharePost()
    }

    /**
     * With no arguments, nothing happens. A missing postId becomes an empty string, but a missing
     * type fails the non-null cast.
     */
    private fun sharePost() {
        val arguments = arguments ?: return
        val type = arguments.getSerializable(ARGS_TYPE) as SocialPostType
        val postId = arguments.getString(ARGS_POST_ID).orEmpty()
        viewModel.shareOnNetwork(type, postId)
    }

    /**
     * Observers are tied to this fragment's lifecycle.
     */
    private fun onBind() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SharePostViewMode::class.java]
        // Dispatches each event to the worker matching its SharePostData subtype; only the worker
        // for that network gets built.
        viewModel.sharePostEvent.observe(this){ event ->
            when(event){
                is SharePostData.Facebook -> posterFacebook.share(event)
                is SharePostData.Instagram -> posterInstagram.share(event)
                is SharePostData.LinkedIn -> posterLinkedIn.share(event)
                is SharePostData.Twitter -> posterTwitter.share(event)
                is SharePostData.FacebookPage -> posterFacebookPages.share(event)
                is SharePostData.NativeShare -> posterNativeShare.share(event)
            }
        }
        viewModel.isLoading.observe(this) { showLoading(it) }
        // The pair's first value is the download state, and its second is passed to
        // PostDialogProgress.show when a download starts. Only Start creates the dialog; until
        // then, Progress, Complete and Failure reach nothing because of the null-safe calls.
        // Complete forces the bar to 100 before dismissing.
        viewModel.downloadProgressData.observe(this) {
            when(val progress = it.first) {
                is FileDownloadManager.DownloadProgress.Progress -> downloadProgress?.setProgress(progress.percent)
                FileDownloadManager.DownloadProgress.Complete -> {
                    downloadProgress?.setProgress(100)
                    downloadProgress?.dismiss()
                }
                FileDownloadManager.DownloadProgress.Failure -> downloadProgress?.dismiss()
                FileDownloadManager.DownloadProgress.Start -> {
                    downloadProgress = PostDialogProgress.show(childFragmentManager, it.second, null, null)
                }
            }
        }
        // Null events are skipped. Otherwise the error message is shown as a toast and the share
        // fragment is closed.
        viewModel.errorEvent.observe(this) {event ->
            event?.let {
                showToast(it.message)
                removeShareDialog()
            }
        }
        // Pops the activity's back stack and then removes the share fragment.
        viewModel.dismissEvent.observe(this) {
            activity?.supportFragmentManager?.popBackStack()
            removeShareDialog()
        }
    }

    /**
     * A null or false value hides the loader. A true value reuses any loader already shown, but
     * reapplies isCancellable and replaces onCancel on every call. Cancelling blocks any further
     * cancel and then tells every worker to stop.
     */
    private fun showLoading(isLoading: Boolean?, isCancellable: Boolean = false) {
        if (isLoading == true) {
            if (loaderDialogFragment == null) {
                loaderDialogFragment = LoaderDialogFragment.newInstance()
                    .also { it.show(childFragmentManager, "LoaderDialogFragment") }
            }
            loaderDialogFragment?.isCancelable = isCancellable
            loaderDialogFragment?.onCancel = {
                loaderDialogFragment?.isCancelable = false
                userCancelled()
            }
        } else {
            // dismissAllowingStateLoss lets the loader close even after state is saved. Clearing
            // the field makes the next true value create a new loader.
            loaderDialogFragment?.dismissAllowingStateLoss()
            loaderDialogFragment = null
        }
    }

    /**
     * Holds the one loader dialog that showLoading may have on screen.
     */
    private var loaderDialogFragment: LoaderDialogFragment? = null

    /**
     * Calls cancel on all six workers, so accessing the lazy properties builds any worker not yet
     * created just to cancel it.
     */
    private fun userCancelled() {
        posterFacebook.cancel()
        posterFacebookPages.cancel()
        posterInstagram.cancel()
        posterTwitter.cancel()
        posterLinkedIn.cancel()
        posterNativeShare.cancel()
    }

    /**
     * Does something only when the fragment is hosted by DiscoverDetailsActivity; with any other
     * host, or no host, nothing happens.
     */
    private fun removeShareDialog() {
        (activity as? DiscoverDetailsActivity)?.removeShareFragment()
    }
}
