/*
 * Runs the shared sharing flow for one kind of post, with subclasses supplying the
 * platform-specific checks, clipboard text, dialog types and the actual send. share picks the
 * first matching step in order: an error dialog for an invalid post, an install prompt that polls
 * until the target app can be launched, an optional clipboard copy (with or without a confirmation
 * sheet), and finally shareInternal, whose success callback saves the post. canLaunchDisposable
 * holds the install poll and is cleared by either dialog button, by a successful check, by a poll
 * error or when the fragment is destroyed. Helpers for intents, toasts, media previews and content
 * URIs read the fragment's context, which must be attached on first use.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.clipboard.PostDialogCopyToClipboard
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.EditPostPreviewData
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.EditPostTextData
import com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp.InstallOfficialAppType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp.PostDialogInstallOfficialApp
import com.valsavel.mobile.socialshare.newLook.editPostDialog.userInfo.PostDialogUserInfo
import com.valsavel.mobile.socialshare.newLook.editPostDialog.userInfo.UserInfoType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.profile.ProfileUseCase
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.MediaType
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.ShareMedia
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity
import com.valsavel.mobile.socialshare.utils.clipboardManager
import com.haroldadmin.opengraphKt.getOpenGraphTags
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class PosterWorker<T : SharePostData>(
    private val fragment: Fragment,
    private val saveSharedPostCallback: (PostDto) -> Unit,
    private val cancelShareListener: () -> Unit,
    private val profileUseCase: ProfileUseCase,
    protected val preferenceManager: PreferenceManager,
    protected val workerListener: PosterListener? = null
) {

    /**
     * Holds at most one install poll: set replaces and disposes the previous subscription, and
     * set(null) stops the current one.
     */
    private val canLaunchDisposable: SerialDisposable = SerialDisposable()

    init {
        // Registered once at construction, so the install poll stops when the fragment is
        // destroyed.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) canLaunchDisposable.set(null)
        })
    }
    /**
     * Holds the active-user lookup from showErrorDialog and is protected so subclasses can add
     * their own subscriptions.
     */
    protected val compositeDisposable = CompositeDisposable()

    // abstract
    protected abstract fun canLaunch(data: T): Boolean
    protected abstract fun isPostValid(data: T): Boolean
    /**
     * Null or blank text makes share skip the clipboard step and its sheet entirely.
     */
    protected abstract fun clipboardText(data: T): String?
    protected abstract fun shareInternal(data: T, onSuccess: () -> Unit)
    protected abstract fun getInstallOfficialAppType(): InstallOfficialAppType
    protected abstract fun getDialogHeaderType(): DialogHeaderType
    abstract fun cancel()

    /**
     * Builds the preview of linkUrl from its page's Open Graph tags without blocking the main thread,
     * then calls show once the screen is started, so a user who left it meanwhile gets the dialog on
     * return. The page's declared image is used if there is one, else the first image found, and a
     * page without a title gets an empty one. Without a link, or when the fetch fails, the preview
     * is null.
     */
    protected fun withLinkPreview(linkUrl: String?, show: (EditPostTextData.LinkPreviewData?) -> Unit) {
        fragment.lifecycleScope.launch {
            val linkPreview = linkUrl?.let {
                // runCatching also catches a malformed URL, which then becomes a null preview
                // instead of crashing the coroutine.
                runCatching { URL(it).getOpenGraphTags() }
                    .onFailure { error -> Timber.e(error, "Link preview failed") }
                    .getOrNull()
                    ?.let { tags -> EditPostTextData.LinkPreviewData(tags.image ?: tags.allImages.getOrNull(0), tags.title.orEmpty(), it) }
            }
            // withStarted suspends until the lifecycle is at least STARTED, so show runs on the
            // main thread and never while the screen is stopped.
            fragment.withStarted { show(linkPreview) }
        }
    }

    // public
    open fun share(data: T) {
        // The order matters: validity is checked before launchability, so an unsupported post
        // never triggers the install prompt.
        when {
            !isPostValid(data) -> {
                showErrorDialog()
            }
            // if the official app can't be launched, remind to install it and poll until it is
            !canLaunch(data) -> {
                // positiveListener disposes the pending check and re-runs share from the top, so validity
                // and launchability are checked again before anything is shared.
                val installApp = PostDialogInstallOfficialApp.show(
                        fragment.childFragmentManager,
                        getDialogHeaderType(),
                        getInstallOfficialAppType(),
                        positiveListener = {
                            canLaunchDisposable.set(null)
                            share(data)
                        },
                        negativeListener = {
                            canLaunchDisposable.set(null)
                            cancelShareListener()
                        }
                )

                // The first tick comes one second after subscribing. Each tick re-runs canLaunch
                // on the main thread, so the dialog is updated from the UI thread.
                val d = Flowable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Once the app is found, the dialog is told and polling ends. The user
                            // still has to press the positive button, which re-runs share.
                            if (canLaunch(data)) {
                                installApp.appIsInstalled()
                                canLaunchDisposable.set(null)
                            }
                        }, {
                            Timber.e(it)
                            // Any error ends polling for good. The dialog stays open, and its
                            // buttons still work.
                            canLaunchDisposable.set(null)
                        })
                // Setting the new poll disposes any poll left from an earlier call, so repeated
                // share calls never stack timers.
                canLaunchDisposable.set(d)
            }
            shouldDoClipboardCheck() -> {
                val text = clipboardText(data)
                when {
                    // Nothing worth copying, so the post is sent without touching the clipboard or
                    // showing the sheet.
                    text.isNullOrBlank() -> {
                        shareInternal(data) {
                            saveSharedPostCallback(data.postDto)
                        }
                    }

                    // showAgain from the sheet is stored before sharing, so unchecking it routes
                    // later shares straight to prepareAndShare.
                    preferenceManager.shouldShowClipboardSheet() -> {
                        PostDialogCopyToClipboard.show(
                                fragment.childFragmentManager,
                                getDialogHeaderType(),
                                negativeListener = { cancelShareListener() },
                                positiveListener = { showAgain ->
                                    preferenceManager.setShouldShowClipboardSheet(showAgain)
                                    prepareAndShare(data)
                                })
                    }
                    else -> prepareAndShare(data)
                }
            }
            else -> {
                // Reached only when a subclass turns off the clipboard check; the post is then
                // sent directly.
                shareInternal(data) {
                    saveSharedPostCallback(data.postDto)
                }
            }
        }
    }

    //protected
    protected open fun shouldDoClipboardCheck(): Boolean = true

    protected fun String.toast() = Toast.makeText(context, this, Toast.LENGTH_LONG).show()

    /**
     * Returns the first matching activity whose lowercased package name contains packageName. The
     * argument itself is not lowercased, so it must be given in lowercase: "app" matches
     * "org.sample.app.lite", while "App" matches nothing.
     */
    protected fun Intent.resolvePackage(packageName: String): String? {
        return context.packageManager.queryIntentActivities(this, 0)
                .find {
                    it.activityInfo.packageName.lowercase().contains(packageName)
                }?.activityInfo?.packageName
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an implicit
     * startActivity can reach.
     */
    protected fun Intent.canLaunchIntent(): Boolean =
            context.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY).size > 0


    /**
     * Resolved on first access, which throws if the fragment is not attached at that moment. The
     * value is cached afterwards.
     */
    protected val context: Context by lazy { fragment.requireContext() }

    /**
     * The when is exhaustive over MediaType, so adding a media type fails to compile here until it
     * is mapped.
     */
    protected fun ShareMedia.toEditPreview(): EditPostPreviewData {
        return when (mediaType) {
            MediaType.Image -> EditPostPreviewData.Image(file, thumbnail)
            MediaType.Video -> EditPostPreviewData.Video(file, thumbnail)
        }
    }

    //private
    private fun prepareAndShare(data: T) {
        // A null text skips the copy, but shareInternal still runs.
        val text = clipboardText(data)
        when {
            text != null -> {
                text.prepareClipBoard()
            }
        }
        shareInternal(data) {
            saveSharedPostCallback(data.postDto)
        }
    }

    private fun String.prepareClipBoard() {
        // Replaces whatever the user had on the clipboard; the label is only the clip's
        // description, not its content.
        context.clipboardManager().setPrimaryClip(ClipData.newPlainText("Your curated post", this))
    }

    /**
     * Loads the active user off the main thread to name the customer in the dialog, then shows it
     * on the main thread. Both buttons cancel the share. A failed lookup cancels without showing a
     * dialog.
     */
    private fun showErrorDialog() {
        compositeDisposable.add(profileUseCase.activeUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<UserEntity> ->
                    result.applyResult { user: UserEntity ->
                        val customerName = user.ownerCustomerName.ifEmpty {
                            // An empty customer name falls back to a generic string resource.
                            context.getString(R.string.txt_your_company)
                        }
                        PostDialogUserInfo.show(
                                fragment.childFragmentManager,
                                getDialogHeaderType(),
                                UserInfoType.UnsupportedPostType(customerName),
                                negativeListener = { cancelShareListener() },
                                positiveListener = { cancelShareListener() })
                    }
                }, {
                    Timber.e(it, "PosterWorker :: Error while getting active user")
                    cancelShareListener()
                })
        )
    }

    private fun clipboardManager() =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * The authority is the app's package name plus ".provider", which must match a FileProvider
     * declared in the manifest. The file must lie under one of that provider's configured paths,
     * or getUriForFile throws IllegalArgumentException.
     */
    protected fun ShareMedia.toUri(): Uri =
            FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    File(
                            file)
            )

}
