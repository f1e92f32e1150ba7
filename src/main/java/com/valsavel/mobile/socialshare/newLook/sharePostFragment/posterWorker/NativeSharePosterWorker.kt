/*
 * Shares a post through the FcShare library's native flow. share loads a link preview, shows an
 * editable text dialog, and passes the edited title on to the inherited share. shareInternal shows
 * an info dialog. Its confirm action builds a Post payload from the data and sends it to fcShare,
 * and the payload's callbacks are forwarded to nativePosterListener. The payload kind is chosen in
 * a fixed order: link, text, image, then video. canLaunch and isPostValid both rely on that choice
 * being non-null.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker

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
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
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

class NativeSharePosterWorker(
    private val fragment: Fragment,
    saveSharedPostCallback: (PostDto) -> Unit,
    val nativePosterListener: PosterListener,
    cancelShareListener: () -> Unit,
    profileUseCase: ProfileUseCase,
    preferenceManager: PreferenceManager
) : PosterWorker<SharePostData.NativeShare>(
    fragment,
    saveSharedPostCallback,
    cancelShareListener,
    profileUseCase,
    preferenceManager
) {

    /**
     * Created lazily on first use, so requireActivity runs only then and throws if the fragment is
     * no longer attached to an activity.
     */
    private val fcShare: FcShareImpl by lazy {
        FcShareImpl().apply { initFcShare(fragment.requireActivity(), ShareConfig(null, null)) }
    }

    override fun share(data: SharePostData.NativeShare) {
        withLinkPreview(data.postDto.postEntity.link_url) { linkPreview ->
            val fragmentManager = fragment.childFragmentManager

            PostDialogEditText.show(
                fragmentManager = fragmentManager,
                headerType = getDialogHeaderType(),
                data = EditPostTextData(
                    text = data.title,
                    media = data.media.map { mediaDto -> mediaDto.toEditPreview() },
                    linkPreview = linkPreview
                ),
                negativeListener = { nativePosterListener.onCancel(getDialogHeaderType()) },
                positiveListener = { super.share(data.copy(title = it)) }
            )
        }
    }

    override fun shareInternal(data: SharePostData.NativeShare, onSuccess: () -> Unit) {
        val fragmentManager = fragment.childFragmentManager

        ShareInfoDialog.show(
            fragmentManager,
            headerType = getDialogHeaderType(),
            negativeListener = { nativePosterListener.onCancel(getDialogHeaderType()) },
        ) {
            // The payload is forced non-null, so this path needs data for which sharePayload
            // returns a Post, the same condition that canLaunch and isPostValid test.
            fcShare.share(
                sharePayload = SharePayload.Native(data.sharePayload()!!),
                shareListener = object : FcShareListener {
                    override fun onLoading() {
                        // Loading is reported as not cancellable.
                        nativePosterListener.onLoading(true, false)
                    }

                    override fun onMediaUploadStarted() {
                    }

                    override fun onMediaUploadCompleted() {
                        // Loading is cleared once media upload completes; nothing is reported when
                        // the upload starts.
                        nativePosterListener.onLoading(false, false)
                    }

                    override fun onSuccess(shareSuccess: ShareSuccess) {
                        Timber.d("NativeShare: success $shareSuccess")
                        onSuccess.invoke()
                    }

                    override fun onError(shareError: ShareError) {
                        Timber.e("NativeShare: Error $shareError")
                        nativePosterListener.onError(getDialogHeaderType(), shareError)
                    }

                    override fun onCancel() {
                        Timber.d("NativeShare: cancel...")
                        nativePosterListener.onCancel(getDialogHeaderType())
                    }
                }
            )
            // This runs as soon as fcShare.share returns and does not depend on the callbacks
            // above, so the listener can receive it before onError or onCancel.
            nativePosterListener.onSuccess(getDialogHeaderType())
        }
    }

    private fun SharePostData.NativeShare.sharePayload(): Post? {
        // Order decides the kind. A post with a non-blank link and media becomes a Link, not an
        // Image or Video. With no link, no media and a blank title, every check fails and the
        // result is null.
        return when {
            isLinkShare() -> linkPayload()
            isTextShare() -> textPayload()
            isImageShare() -> imagePayload()
            isVideoShare() -> videoPayload()
            else -> null
        }
    }

    private fun SharePostData.NativeShare.textPayload() = Post.Text(title)

    /**
     * linkPayload is only chosen after isLinkShare, so linkUrl is non-blank here. The first media
     * item supplies the preview URL and title; with an empty media list both are null.
     */
    private fun SharePostData.NativeShare.linkPayload() =
        Post.Link(title, linkUrl!!, media.getOrNull(0)?.originalUrl, media.getOrNull(0)?.title)

    /**
     * Each media item becomes a Media built from a File at its path plus its title.
     */
    private fun SharePostData.NativeShare.imagePayload() =
        Post.Image(title, media.map { Media(File(it.file), it.title) })

    private fun SharePostData.NativeShare.videoPayload() =
        Post.Video(title, media.map { Media(File(it.file), it.title) })

    private fun SharePostData.NativeShare.isLinkShare(): Boolean = !linkUrl.isNullOrBlank()

    private fun SharePostData.NativeShare.isTextShare(): Boolean = media.isEmpty() && title.isNotBlank()

    /**
     * Only the first item's type is checked, so a mixed list follows its first item.
     */
    private fun SharePostData.NativeShare.isImageShare(): Boolean =
        media.isNotEmpty() && media[0].mediaType == MediaType.Image

    private fun SharePostData.NativeShare.isVideoShare(): Boolean =
        media.isNotEmpty() && media[0].mediaType == MediaType.Video

    override fun clipboardText(data: SharePostData.NativeShare) = when {
        // For example, title "Hi" with linkUrl "x" gives "Hi x". A blank but non-null linkUrl is
        // still appended, unlike the isLinkShare check.
        data.linkUrl != null -> "${data.title} ${data.linkUrl}"
        else -> data.title
    }

    override fun shouldDoClipboardCheck(): Boolean = false

    override fun canLaunch(data: SharePostData.NativeShare): Boolean = data.sharePayload() != null

    override fun getDialogHeaderType(): DialogHeaderType =
        DialogHeaderType.NativeShare
    /**
     * Throws on every call; this worker supplies no install-app type.
     */
    override fun getInstallOfficialAppType(): InstallOfficialAppType =
        throw IllegalStateException("Native share should always succeed, check if post is valid")

    /**
     * Has no work to stop.
     */
    override fun cancel() = Unit

    override fun isPostValid(data: SharePostData.NativeShare): Boolean = data.sharePayload() != null
}
