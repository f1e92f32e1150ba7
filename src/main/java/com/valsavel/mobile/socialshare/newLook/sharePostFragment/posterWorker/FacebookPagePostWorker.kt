/*
 * Posts to Facebook pages through `FcShareImpl`. `share` first opens a text-editing dialog with
 * the post's text, media previews and link preview. The confirmed text is then passed on to the
 * base class's `share`. `shareInternal` turns the data into a library `Post` and relays the
 * library's callbacks to `facebookPagesPosterListener`. `toPost` picks the post kind by checking
 * link, text, image and video in that order, and `isPostValid` rejects data that matches none of
 * them.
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

class FacebookPagePostWorker(
    private val fragment: Fragment,
    saveSharedPostCallback: (PostDto) -> Unit,
    private val facebookPagesPosterListener: PosterListener,
    private val cancelShareListener: () -> Unit,
    profileUseCase: ProfileUseCase,
    preferenceManager: PreferenceManager
) : PosterWorker<SharePostData.FacebookPage>(
    fragment,
    saveSharedPostCallback,
    cancelShareListener,
    profileUseCase,
    preferenceManager
) {

    /**
     * Created on first use by `shareInternal` or `cancel`. `requireActivity` throws if the
     * fragment is not attached to an activity at that moment.
     */
    private val fcShare: FcShareImpl by lazy {
        FcShareImpl().also {
            it.initFcShare(fragment.requireActivity(), ShareConfig(null, null))
        }
    }

    override fun share(data: SharePostData.FacebookPage) {
        // The link preview is built from the stored entity's `link_url`, and the dialog opens only
        // once that preview is delivered.
        withLinkPreview(data.postDto.postEntity.link_url) { linkPreview ->
            PostDialogEditText.show(
                fragment.childFragmentManager,
                getDialogHeaderType(),
                EditPostTextData(
                    data.title,
                    data.media.map {
                        it.toEditPreview()
                    },
                    linkPreview
                ),
                {
                    // Dismissing the dialog cancels the whole share through the constructor's
                    // listener.
                    cancelShareListener()
                },
                {
                    // Only the title is replaced with the edited text; media and link stay as they
                    // were.
                    super.share(
                        data.copy(title = it)
                    )
                }
            )
        }
    }

    override fun shareInternal(data: SharePostData.FacebookPage, onSuccess: () -> Unit) {
        // The `!!` throws if the data fits no post kind, which is the same case where
        // `isPostValid` returns false.
        fcShare.share(
            SharePayload.FacebookPages(toPost(data)!!),
            object : FcShareListener {
                override fun onError(shareError: ShareError) {
                    Timber.e("FacebookPages: Error $shareError")
                    facebookPagesPosterListener.onError(getDialogHeaderType(), shareError)
                }

                override fun onLoading()            = facebookPagesPosterListener.onLoading(true)
                // The second flag marks that media is uploading; completing the upload clears
                // loading entirely.
                override fun onMediaUploadStarted() = facebookPagesPosterListener.onLoading(true, true)
                override fun onMediaUploadCompleted()  = facebookPagesPosterListener.onLoading(false)


                override fun onSuccess(shareSuccess: ShareSuccess) {
                    Timber.d("FacebookPages: success $shareSuccess")
                    // The caller's success callback runs before the listener is told of success.
                    onSuccess()
                    facebookPagesPosterListener.onSuccess(getDialogHeaderType())
                }

                override fun onCancel() {
                    Timber.d("FacebookPages: cancel...")
                    facebookPagesPosterListener.onCancel(getDialogHeaderType())
                }
            }
        )
    }

    override fun cancel() {
        fcShare.cancel()
    }

    override fun isPostValid(data: SharePostData.FacebookPage): Boolean {
        return toPost(data) != null
    }

    private fun toPost(data: SharePostData.FacebookPage): Post? {
        // The order decides the kind. A non-blank `linkUrl` makes a link post even with media
        // attached; for example, a link plus one image gives `Post.Link` with the image URL as its
        // picture. Media whose first item is neither image nor video yields null.
        return when {
            isLinkShare(data)  -> linkPayload(data)
            isTextShare(data)  -> textPayload(data)
            isImageShare(data) -> imagePayload(data)
            isVideoShare(data) -> videoPayload(data)
            else               -> null
        }
    }

    private fun textPayload(data: SharePostData.FacebookPage) = Post.Text(data.title)
    /**
     * `linkUrl` is reached here only after `isLinkShare` found it non-blank. The first media item,
     * if any, supplies the preview URL and title, and both are null without media.
     */
    private fun linkPayload(data: SharePostData.FacebookPage) = Post.Link(
        data.title,
        data.linkUrl!!,
        data.media.getOrNull(0)?.originalUrl,
        data.media.getOrNull(0)?.title
    )
    /**
     * The kind is judged from the first item only, and every item is wrapped as a `File` from its
     * local path.
     */
    private fun imagePayload(data: SharePostData.FacebookPage) = Post.Image(data.title, data.media.map { Media(File(it.file), it.title) })
    private fun videoPayload(data: SharePostData.FacebookPage) = Post.Video(data.title, data.media.map { Media(File(it.file), it.title) })

    private fun isLinkShare(data: SharePostData.FacebookPage)  = data.linkUrl.isNullOrBlank().not()
    /**
     * Text-only needs no media and a non-blank title; an all-blank post with no link matches
     * nothing.
     */
    private fun isTextShare(data: SharePostData.FacebookPage)  = data.media.isEmpty() && data.title.isBlank().not()
    private fun isImageShare(data: SharePostData.FacebookPage) = data.media.isNotEmpty() && data.media[0].mediaType == MediaType.Image
    private fun isVideoShare(data: SharePostData.FacebookPage) = data.media.isNotEmpty() && data.media[0].mediaType == MediaType.Video

    override fun getDialogHeaderType(): DialogHeaderType =
        DialogHeaderType.FacebookBusiness

    override fun getInstallOfficialAppType(): InstallOfficialAppType =
        InstallOfficialAppType.Facebook

    /**
     * No clipboard text is offered for this target, and launching is never blocked.
     */
    override fun clipboardText(data: SharePostData.FacebookPage) = null
    override fun canLaunch(data: SharePostData.FacebookPage): Boolean {
        return true
    }
}
