/*
 * Shares a post to LinkedIn through FcShare. share() waits for the link preview and then shows the
 * text edit dialog. Cancelling the dialog calls cancelShareListener, and confirming it passes a
 * copy with the edited title to the base PosterWorker share flow. shareInternal converts the data
 * into a Post and passes FcShare's progress, success, error and cancel events to the
 * PosterListener, saving the session's auth on success and clearing it on error. The FcShare
 * instance is built lazily from the configuration fixed at construction, so the fragment must be
 * attached to an activity when that instance is first touched.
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
import com.sylaria.mobile.fcshare.model.LinkedInConfiguration
import com.sylaria.mobile.fcshare.model.Media
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.ShareSuccess

import java.io.File


import timber.log.Timber

class LinkedInPosterWorker(
    private val fragment: Fragment,
    saveSharedPostCallback: (PostDto) -> Unit,
    private val cancelShareListener: () -> Unit,
    private val linkedInPosterListener: PosterListener,
    val apiKeyManager: ApiKeyManager,
    profileUseCase: ProfileUseCase,
    preferenceManager: PreferenceManager
) : PosterWorker<SharePostData.LinkedIn>(fragment, saveSharedPostCallback, cancelShareListener, profileUseCase, preferenceManager) {
    /**
     * The stored token is read once here, so a login saved later reaches only workers built
     * afterwards.
     */
    private val linkedInConfiguration = LinkedInConfiguration(
        "YOUR_LINKEDIN_CLIENT_ID",
        "YOUR_LINKEDIN_CLIENT_SECRET",
        "https://YOUR_LINKEDIN_REDIRECT_URL",
        apiKeyManager.getLinkedInAccessToken(),
        apiKeyManager.getLinkedInUserId()
    )

    /**
     * Built on the first call to shareInternal or cancel; requireActivity throws if the fragment
     * is detached at that moment.
     */
    private val fcShare: FcShareImpl by lazy {
        FcShareImpl().apply {
            initFcShare(fragment.requireActivity(), ShareConfig(linkedInConfiguration, null))
        }
    }

    override fun getDialogHeaderType() = DialogHeaderType.LinkedIn

    /**
     * Reading this always throws; LinkedIn is shared through its web API, with no app to install.
     */
    override fun getInstallOfficialAppType(): InstallOfficialAppType =
        throw IllegalStateException("LinkedIn needs no official app")

    override fun share(data: SharePostData.LinkedIn) {
        // Media previews are passed only when there is no link; with a link the media list is
        // empty and only the link preview data is given.
        withLinkPreview(data.linkUrl) { linkPreviewData ->
            PostDialogEditText.show(
                fragment.childFragmentManager,
                getDialogHeaderType(),
                EditPostTextData(data.title, if (data.linkUrl == null) data.media.map { it.toEditPreview() } else listOf(), linkPreviewData),
                { cancelShareListener() },
                { super.share(data.copy(title = it)) }
            )
        }
    }

    override fun shareInternal(data: SharePostData.LinkedIn, onSuccess: () -> Unit) {
        // toPost()!! throws NullPointerException when the data maps to no Post, which is the same
        // case in which isPostValid returns false.
        fcShare.share(SharePayload.LinkedIn(data.toPost()!!), object : FcShareListener {
            override fun onSuccess(shareSuccess: ShareSuccess) {
                // Keeps the token of the completed session so later workers skip the login.
                apiKeyManager.saveLinkedInAuth(
                    shareSuccess.shareConfig.linkedInConfiguration?.token,
                    shareSuccess.shareConfig.linkedInConfiguration?.linkedInUserId
                )
                Timber.d("LinkedIn: success")
                // The caller's onSuccess runs before the listener is notified, so its effects are
                // in place before the listener learns of the success.
                onSuccess()
                linkedInPosterListener.onSuccess(getDialogHeaderType())
            }

            override fun onMediaUploadStarted() {
                // Upload start passes a second true flag that the plain onLoading callback does
                // not pass; upload completion turns loading off.
                linkedInPosterListener.onLoading(true, true)
            }

            override fun onMediaUploadCompleted() {
                linkedInPosterListener.onLoading(false)
            }

            override fun onError(shareError: ShareError) {
                // Clears the stored auth before reporting, so workers built afterwards start
                // without a token, while this worker keeps the values it read at construction.
                apiKeyManager.clearLinkedInAuth()
                Timber.e("LinkedIn: Error $shareError")
                linkedInPosterListener.onError(getDialogHeaderType(), shareError)
            }

            override fun onLoading() {
                linkedInPosterListener.onLoading(true)
            }

            override fun onCancel() {
                Timber.d("LinkedIn: cancel...")
                linkedInPosterListener.onCancel(getDialogHeaderType())
            }
        })
    }

    /**
     * Example: no link, no media and a blank title make toPost return null, so the post is
     * invalid.
     */
    override fun isPostValid(data: SharePostData.LinkedIn) = data.toPost() != null

    override fun canLaunch(data: SharePostData.LinkedIn) = true

    override fun clipboardText(data: SharePostData.LinkedIn): String? = null

    // Same order as the other networks: a link wins, then text alone, then the first media's type.
    private fun SharePostData.LinkedIn.toPost(): Post? = when {
        // A non-blank link wins even when media is present; only the first item's originalUrl and
        // title go into the Link, so a link with three images uses only the first image.
        !linkUrl.isNullOrBlank() -> Post.Link(title, linkUrl, media.getOrNull(0)?.originalUrl, media.getOrNull(0)?.title)
        // Plain text needs an empty media list and a non-blank title; a blank title with media
        // still falls through to the media cases.
        media.isEmpty() && title.isNotBlank() -> Post.Text(title)
        // The first item's type decides for the whole list, so an image followed by a video is
        // sent entirely as Post.Image.
        media.isNotEmpty() && media[0].mediaType == MediaType.Image -> Post.Image(title, media.map { Media(File(it.file), it.title) })
        media.isNotEmpty() && media[0].mediaType == MediaType.Video -> Post.Video(title, media.map { Media(File(it.file), it.title) })
        else -> null
    }

    override fun cancel() {
        // Forwards to FcShare; if nothing has been shared yet, this call is what first builds the
        // lazy instance.
        fcShare.cancel()
    }
}
