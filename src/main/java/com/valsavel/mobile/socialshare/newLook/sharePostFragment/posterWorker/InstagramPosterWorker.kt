/*
 * Shares a post to Instagram through the FcShare library in two dialog steps. share first resolves
 * a link preview for the post's link, then opens a text editor dialog; confirming passes a copy
 * with the edited title to the base class's share. shareInternal shows an info dialog whose
 * confirm button turns the post into an FcShare Post and hands it to the lazily built fcShare
 * client, relaying its progress, error and cancel callbacks to the PosterListener. shareInternal
 * and cancel use the same fcShare instance, so cancel acts on whatever share that client is
 * running.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.EditPostTextData
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
import com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp.InstallOfficialAppType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog.ShareInfoDialog
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.profile.ProfileUseCase
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.MediaType
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData.Instagram
import com.sylaria.mobile.fcshare.FcShareImpl
import com.sylaria.mobile.fcshare.FcShareListener
import com.sylaria.mobile.fcshare.model.Media
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.ShareSuccess
import timber.log.Timber
import java.io.File

class InstagramPosterWorker(
    private var fragment: Fragment,
    saveSharedPostCallback: (PostDto) -> Unit,
    private val instagramPosterListener: PosterListener,
    private val cancelShareListener: () -> Unit,
    profileUseCase: ProfileUseCase,
    preferenceManager: PreferenceManager,
): PosterWorker<Instagram>(
    fragment,
    saveSharedPostCallback,
    cancelShareListener,
    profileUseCase,
    preferenceManager,
) {

    /**
     * Built on first access, so the fragment must be attached to an activity by then or
     * requireActivity throws; both config values are passed as null.
     */
    private val fcShare: FcShareImpl by lazy {
        FcShareImpl().apply { initFcShare(fragment.requireActivity(), ShareConfig(null, null)) }
    }

    /**
     * The media list and link preview are passed to the dialog with the text, but only the
     * returned text is copied back, as the title, before super.share runs.
     */
    override fun share(data: Instagram) {
        withLinkPreview(data.postDto.postEntity.link_url) { linkPreview ->
            PostDialogEditText.show(
                fragment.childFragmentManager,
                getDialogHeaderType(),
                EditPostTextData(
                    text = data.title,
                    media = data.media.map { it.toEditPreview() },
                    linkPreview = linkPreview,
                ),
                negativeListener = cancelShareListener,
                positiveListener = { super.share(data.copy(title = it)) },
            )
        }
    }

    /**
     * onSuccess is invoked only from FcShare's success callback, after the payload has been
     * shared.
     */
    override fun shareInternal(
        data: Instagram,
        onSuccess: () -> Unit,
    ) {
        // Dismissing this dialog reports a cancel with the Instagram header. Confirming starts the
        // FcShare share, and the listener's onSuccess is then called as soon as fcShare.share
        // returns, independently of the callbacks below.
        ShareInfoDialog.show(
            fragment.childFragmentManager,
            headerType = getDialogHeaderType(),
            negativeListener = { instagramPosterListener.onCancel(getDialogHeaderType()) },
            positiveListener = {
                fcShare.share(
                    sharePayload = SharePayload.Instagram(data.toPost()!!),
                    shareListener = object : FcShareListener {

                        // Loading is switched on when FcShare starts and switched off once media
                        // upload completes, not on success or error.
                        override fun onLoading() {
                            instagramPosterListener.onLoading(true)
                        }

                        override fun onMediaUploadStarted() {}

                        override fun onMediaUploadCompleted() {
                            instagramPosterListener.onLoading(false)
                        }

                        override fun onSuccess(shareSuccess: ShareSuccess) {
                            Timber.d("InstagramShare: success $shareSuccess")
                            onSuccess()
                        }

                        // Errors and cancels are logged and forwarded with the Instagram header
                        // type; neither invokes the onSuccess passed to shareInternal.
                        override fun onError(shareError: ShareError) {
                            Timber.e("InstagramShare: Error $shareError")
                            instagramPosterListener.onError(getDialogHeaderType(), shareError)
                        }

                        override fun onCancel() {
                            Timber.d("InstagramShare: cancel...")
                            instagramPosterListener.onCancel(getDialogHeaderType())
                        }
                    }
                )

                instagramPosterListener.onSuccess(getDialogHeaderType())
            },
        )
    }

    /**
     * Goes through the lazy client, so calling it before any share first creates and initialises
     * fcShare.
     */
    override fun cancel() {
        fcShare.cancel()
    }

    /**
     * The clipboard gets only the title, without the link or media titles.
     */
    override fun clipboardText(data: Instagram): String {
        return data.title
    }

    override fun getDialogHeaderType(): DialogHeaderType =
        DialogHeaderType.Instagram

    /**
     * Builds an image/jpg ACTION_SEND intent limited to the Instagram package; a single matching
     * activity is enough to return true.
     */
    override fun canLaunch(data: Instagram): Boolean {
        return Intent(Intent.ACTION_SEND).apply {
            setPackage("com.instagram.android")
            type = "image/jpg"
        }.let {
            context.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY).size > 0
        }
    }

    /**
     * Requires at least one media item, whatever its type.
     */
    override fun isPostValid(data: Instagram): Boolean {
        return data.media.isNotEmpty()
    }

    /**
     * Checks run in this order, so a link wins over media: a post with a link and two images
     * becomes Post.Link, using the first image's URL as thumbnail and its title as caption.
     */
    private fun Instagram.toPost(): Post? = when {
        isLinkShare() -> linkPayload()
        isTextShare() -> textPayload()
        isImageShare() -> imagePayload()
        isVideoShare() -> videoPayload()
        else -> null
    }

    /**
     * Text only when there is no media and the title has non-whitespace content.
     */
    private fun Instagram.isTextShare() = media.isEmpty() && title.isNotBlank()
    private fun Instagram.textPayload(): Post.Text = Post.Text(
        text = title
    )

    private fun Instagram.isLinkShare() = !linkUrl.isNullOrBlank()

    /**
     * linkUrl!! holds here because this runs only after isLinkShare found it non-blank.
     */
    private fun Instagram.linkPayload(): Post.Link = Post.Link(
        text = title,
        link = linkUrl!!,
        thumbnail = media.getOrNull(0)?.originalUrl,
        caption = media.getOrNull(0)?.title
    )

    /**
     * Only media[0] is inspected; later items are wrapped as Media the same way whatever their own
     * type.
     */
    private fun Instagram.isImageShare() = media.isNotEmpty() && media[0].mediaType == MediaType.Image
    private fun Instagram.imagePayload(): Post.Image = Post.Image(
        text = title,
        media = media.map { Media(file = File(it.file), it.title) }
    )

    private fun Instagram.isVideoShare() = media.isNotEmpty() && media[0].mediaType == MediaType.Video
    private fun Instagram.videoPayload(): Post.Video = Post.Video(
        text = title,
        media = media.map { Media(file = File(it.file), it.title) }
    )

    override fun getInstallOfficialAppType(): InstallOfficialAppType =
        InstallOfficialAppType.Instagram
}
