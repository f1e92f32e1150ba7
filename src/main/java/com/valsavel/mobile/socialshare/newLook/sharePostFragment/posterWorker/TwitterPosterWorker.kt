/*
 * Shares a post to Twitter through the FcShare library, using credentials kept in ApiKeyManager.
 * share loads a link preview and opens an edit dialog, and on confirm hands the edited title to
 * the base PosterWorker share. shareInternal turns the data into an FcShare Post and relays
 * FcShare callbacks to the PosterListener. Credentials from a successful share are saved, and an
 * error clears them. The stored values are read when the worker is constructed.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker

import androidx.fragment.app.Fragment

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.EditPostTextData
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
import com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp.InstallOfficialAppType
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.profile.ProfileUseCase
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.MediaType
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import com.sylaria.mobile.fcshare.FcShareImpl
import com.sylaria.mobile.fcshare.FcShareListener
import com.sylaria.mobile.fcshare.model.Media
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.ShareSuccess
import com.sylaria.mobile.fcshare.model.TwitterConfiguration

import java.io.File

import timber.log.Timber

class TwitterPosterWorker(
    private var fragment: Fragment,
    saveSharedPostCallback: ((PostDto) -> Unit),
    private val cancelShareListener: () -> Unit,
    private val twitterPosterListener: PosterListener,
    val apiKeyManager: ApiKeyManager,
    profileUseCase: ProfileUseCase,
    preferenceManager: PreferenceManager
) : PosterWorker<SharePostData.Twitter>(fragment, saveSharedPostCallback, cancelShareListener, profileUseCase, preferenceManager) {
    /**
     * Reads the stored token, secret, user id and user name once, when the worker is constructed.
     */
    private val twitterConfiguration: TwitterConfiguration = TwitterConfiguration(
        "YOUR_TWITTER_CONSUMER_KEY",
        "YOUR_TWITTER_CONSUMER_SECRET",
        "twitterauth://",
        apiKeyManager.getTwitterAccessToken(),
        apiKeyManager.getTwitterAccessSecret(),
        apiKeyManager.getTwitterUserId(),
        apiKeyManager.getTwitterUserName(),
    )

    /**
     * Lazy, so requireActivity runs only on the first share or cancel call. It throws
     * IllegalStateException if the fragment is not attached by then.
     */
    private val fcShare: FcShareImpl by lazy {
        FcShareImpl().apply {
            initFcShare(
                fragment.requireActivity(),
                ShareConfig(null, twitterConfiguration)
            )
        }
    }

    /**
     * Nothing is posted here: the dialog's positive button passes the edited text back into the
     * base share with only the title replaced.
     */
    override fun share(data: SharePostData.Twitter) {
        withLinkPreview(data.linkUrl) { linkPreview ->
            PostDialogEditText.show(
                fragment.childFragmentManager,
                headerType = getDialogHeaderType(),
                data = EditPostTextData(
                    text = data.title,
                    media = if (data.linkUrl == null) data.media.map { it.toEditPreview() } else listOf(),
                    linkPreview = linkPreview
                ),
                negativeListener = {
                    cancelShareListener()
                },
                positiveListener = {
                    super.share(data.copy(title = it))
                },
            )
        }
    }

    override fun shareInternal(data: SharePostData.Twitter, onSuccessCallback: () -> Unit) {
        fcShare.share(
            sharePayload = SharePayload.Twitter(data.toPost()!!),
            shareListener = object : FcShareListener {
                override fun onSuccess(shareSuccess: ShareSuccess) {
                    // Credentials returned by FcShare are stored for the next worker. If the
                    // returned config has no Twitter part, every saved field is null.
                    apiKeyManager.saveTwitterAuth(
                        token = shareSuccess.shareConfig.twitterConfiguration?.accessToken,
                        secret = shareSuccess.shareConfig.twitterConfiguration?.accessSecret,
                        userId = shareSuccess.shareConfig.twitterConfiguration?.userId,
                        userName = shareSuccess.shareConfig.twitterConfiguration?.userName,
                    )
                    Timber.d("Twitter: success")
                    onSuccessCallback()
                    twitterPosterListener.onSuccess(getDialogHeaderType())
                }

                override fun onMediaUploadStarted() {
                    // A media upload reports loading with a second true argument, unlike the
                    // one-argument call in onLoading.
                    twitterPosterListener.onLoading(true, true)
                }

                override fun onMediaUploadCompleted() {
                    twitterPosterListener.onLoading(false)
                }

                override fun onError(shareError: ShareError) {
                    // Dropping the stored auth on any error means a worker built later starts
                    // without saved tokens.
                    apiKeyManager.clearTwitterAuth()
                    Timber.e("Twitter: Error $shareError")
                    twitterPosterListener.onError(getDialogHeaderType(), shareError)
                }

                override fun onLoading() {
                    twitterPosterListener.onLoading(true)
                }

                override fun onCancel() {
                    Timber.d("Twitter: cancel...")
                    twitterPosterListener.onCancel(getDialogHeaderType())
                }
            },
        )
    }

    /**
     * Uses the same toPost mapping as shareInternal, so a valid post is exactly one that yields a
     * payload.
     */
    override fun isPostValid(data: SharePostData.Twitter) = data.toPost() != null

    override fun getDialogHeaderType(): DialogHeaderType =
        DialogHeaderType.Twitter

    override fun getInstallOfficialAppType(): InstallOfficialAppType =
        InstallOfficialAppType.Twitter

    override fun canLaunch(data: SharePostData.Twitter) = true

    /**
     * The Nothing? return type means this always yields null, so Twitter never supplies clipboard
     * text.
     */
    override fun clipboardText(data: SharePostData.Twitter): Nothing? = null

    // Picks the payload kind for the post; null when nothing can be posted.
    private fun SharePostData.Twitter.toPost(): Post? {
        // Order matters. A non-blank link wins even when media is present, and the first media
        // item then supplies the thumbnail and caption. Text is chosen only when media is empty.
        // Image or video is decided by the first item alone. Example: a blank link, empty media
        // and a blank title yield null.
        return when {
            isLinkShare() -> linkPayload()
            isTextShare() -> textPayload()
            isImageShare() -> imagePayload()
            isVideoShare() -> videoPayload()
            else -> null
        }
    }

    private fun SharePostData.Twitter.textPayload() = Post.Text(
        text = title,
    )

    /**
     * The !! relies on isLinkShare having found linkUrl non-blank before this is called.
     */
    private fun SharePostData.Twitter.linkPayload() = Post.Link(
        text = title,
        link = linkUrl!!,
        thumbnail = media.getOrNull(0)?.originalUrl,
        caption = media.getOrNull(0)?.title
    )

    private fun SharePostData.Twitter.imagePayload() = Post.Image(
        text = title,
        media = media.map {
            // Every item is wrapped from its file path, whatever its own mediaType, because only
            // the first item chose the Image kind.
            Media(File(it.file), it.title)
        },
    )

    private fun SharePostData.Twitter.videoPayload() = Post.Video(
        text = title,
        media = media.map {
            Media(File(it.file), it.title)
        },
    )

    /**
     * A blank link counts as no link, so the post falls through to the text or media checks.
     */
    private fun SharePostData.Twitter.isLinkShare() = !linkUrl.isNullOrBlank()

    private fun SharePostData.Twitter.isTextShare() = media.isEmpty() && title.isNotBlank()

    private fun SharePostData.Twitter.isImageShare() =
        media.isNotEmpty() && media[0].mediaType == MediaType.Image

    private fun SharePostData.Twitter.isVideoShare() =
        media.isNotEmpty() && media[0].mediaType == MediaType.Video

    /**
     * If nothing was shared yet, this first initialises fcShare through the lazy delegate, which
     * also needs an attached activity.
     */
    override fun cancel() {
        fcShare.cancel()
    }
}
