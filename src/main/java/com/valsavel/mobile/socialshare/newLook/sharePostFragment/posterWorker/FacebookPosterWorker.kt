/*
 * Shares a Facebook post through the FcShare library after the user has edited its text. share
 * loads a link preview and shows an edit dialog. On confirm, it passes a copy with the edited
 * title to the base PosterWorker's share. shareInternal turns the data into a Post and forwards
 * each FcShare callback to the PosterListener, tagged with the Facebook header type. toPost picks
 * one of four payload kinds, and isPostValid relies on the same choice, so a null result marks
 * data that cannot be shared.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker

import androidx.fragment.app.Fragment
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.EditPostTextData
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText
import com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp.InstallOfficialAppType
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.profile.ProfileUseCase
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.MediaType
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData
import com.valsavel.mobile.socialshare.utils.Utils
import com.sylaria.mobile.fcshare.FcShareImpl
import com.sylaria.mobile.fcshare.FcShareListener
import com.sylaria.mobile.fcshare.model.Media
import com.sylaria.mobile.fcshare.model.Post
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.ShareSuccess
import timber.log.Timber
import java.io.File

class FacebookPosterWorker(
    private val fragment: Fragment,
    saveSharedPostCallback: (PostDto) -> Unit,
    private val facebookPosterListener: PosterListener,
    private val cancelShareListener: () -> Unit,
    profileUseCase: ProfileUseCase,
    preferenceManager: PreferenceManager
) : PosterWorker<SharePostData.Facebook>(
    fragment,
    saveSharedPostCallback,
    cancelShareListener,
    profileUseCase,
    preferenceManager
) {
    override fun getDialogHeaderType() = DialogHeaderType.Facebook

    override fun getInstallOfficialAppType() = InstallOfficialAppType.Facebook

    /**
     * Built lazily, so the activity is only required at first use. requireActivity throws if the
     * fragment is not attached by then.
     */
    private val fcShare by lazy {
        FcShareImpl().apply {
            initFcShare(fragment.requireActivity(), ShareConfig(null, null))
        }
    }

    override fun share(data: SharePostData.Facebook) {
        // The preview comes from the stored entity's link_url, not from data.linkUrl. The dialog
        // only opens once the preview callback runs.
        withLinkPreview(data.postDto.postEntity.link_url) { linkPreviewData ->
            val editPostTextData = EditPostTextData(
                text = data.title,
                data.media.map { it.toEditPreview() },
                linkPreviewData
            )
            // Cancelling only calls cancelShareListener. Confirming replaces just the title, so
            // the media and link stay as they were.
            PostDialogEditText.show(
                fragmentManager = fragment.childFragmentManager,
                headerType = getDialogHeaderType(),
                data = editPostTextData,
                negativeListener = { cancelShareListener() },
                positiveListener = { editedText -> super.share(data.copy(title = editedText)) }
            )
        }
    }

    override fun shareInternal(data: SharePostData.Facebook, onSuccess: () -> Unit) {
        // The !! throws when no payload kind matches; isPostValid tests exactly this condition.
        fcShare.share(SharePayload.Facebook(data.toPost()!!), object : FcShareListener {
            override fun onLoading() {
                facebookPosterListener.onLoading(true)
            }

            override fun onMediaUploadStarted() {
                // Differs from onLoading only by the extra true argument. onMediaUploadCompleted
                // then clears loading with false.
                facebookPosterListener.onLoading(true, true)
            }

            override fun onMediaUploadCompleted() {
                facebookPosterListener.onLoading(false)
            }

            override fun onSuccess(shareSuccess: ShareSuccess) {
                Timber.d("Facebook: success $shareSuccess")
                // The caller's onSuccess runs before the listener is told about the success.
                onSuccess()
                facebookPosterListener.onSuccess(getDialogHeaderType())
            }

            override fun onCancel() {
                Timber.d("Facebook: cancel...")
                facebookPosterListener.onCancel(getDialogHeaderType())
            }

            override fun onError(shareError: ShareError) {
                Timber.e("Facebook: Error $shareError")
                facebookPosterListener.onError(getDialogHeaderType(), shareError)
            }
        })
    }

    override fun clipboardText(data: SharePostData.Facebook) = data.title

    /**
     * Returns false instead of throwing when the fragment has no context.
     */
    override fun canLaunch(data: SharePostData.Facebook) =
        fragment.context?.let { context -> Utils.isPackageInstalled(context, FbAppPackage) } ?: false

    override fun cancel() {
        fcShare.cancel()
    }

    override fun isPostValid(data: SharePostData.Facebook) = data.toPost() != null

    private fun SharePostData.Facebook.toPost(): Post? {
        // Order decides ties: a link wins even when media exists. For example, a link plus one
        // image sends Post.Link with that image's originalUrl as the thumbnail. Empty media with a
        // blank title returns null. So does a first item that is neither Image nor Video.
        return when {
            isLinkShare() -> linkPayload()
            isTextShare() -> textPayload()
            isImageShare() -> imagePayload()
            isVideoShare() -> videoPayload()
            else -> null
        }
    }

    private fun SharePostData.Facebook.textPayload() = Post.Text(this.title)

    /**
     * linkUrl!! holds here because this is only reached when isLinkShare found linkUrl non-blank.
     */
    private fun SharePostData.Facebook.linkPayload() = Post.Link(
        text = title,
        link = linkUrl!!,
        thumbnail = this.media.getOrNull(0)?.originalUrl,
        caption = this.media.getOrNull(0)?.title
    )

    /**
     * Only the first item's type chooses this branch. Every item becomes a Media from its file
     * path, whatever its own type.
     */
    private fun SharePostData.Facebook.imagePayload() = Post.Image(
        text = title,
        media = media.map { Media(File(it.file), it.title) },
    )

    private fun SharePostData.Facebook.videoPayload() = Post.Video(
        text = title,
        media = media.map { Media(File(it.file), it.title) },
    )

    private fun SharePostData.Facebook.isLinkShare() = !linkUrl.isNullOrBlank()
    private fun SharePostData.Facebook.isTextShare() = media.isEmpty() && title.isNotBlank()
    private fun SharePostData.Facebook.isImageShare() = media.isNotEmpty() && media[0].mediaType == MediaType.Image
    private fun SharePostData.Facebook.isVideoShare() = media.isNotEmpty() && media[0].mediaType == MediaType.Video

    companion object {
        /**
         * Package name that canLaunch looks for among installed apps.
         */
        private const val FbAppPackage = "com.facebook.katana"
    }
}
