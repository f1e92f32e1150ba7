/*
 * Drives the share-post screen. It asks SharePostUseCase for network-specific share content and
 * hands it to the view through sharePostEvent, while relaying file download progress labelled with
 * the target network's dialog header. After the user shares, saveSharedPost stores the post for
 * every network except native share and always records a PostShared analytics event. View state
 * flows out through the three LiveData fields, and Rx work is handed to BaseViewModel through
 * addSubscription and consume.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import androidx.lifecycle.MutableLiveData

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsNetwork
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProductTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProperties
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsShareType
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.utils.liveEvents.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

class SharePostViewMode
@Inject
constructor(
    private val sharePostUseCase: SharePostUseCase,
    private val fcAnalyticsWrapper: FCAnalyticsWrapper,
    private val fileDownloadManager: FileDownloadManager,
    errorDialogDataMapper: ErrorDialogDataMapper,
    analyticsManager: AnalyticsManager
    ): BaseViewModel(errorDialogDataMapper, analyticsManager){

    // Set with the SharePostData when the use case result arrives in shareOnNetwork.
    val sharePostEvent = SingleLiveEvent<SharePostData>()
    val dismissEvent = SingleLiveEvent<Unit>()
    // Each download progress update, paired with the dialog header of the network being shared to.
    val downloadProgressData = MutableLiveData<Pair<FileDownloadManager.DownloadProgress, DialogHeaderType>>()

    init {
        Timber.d("VM init")
    }

    // Each call starts two pieces of work: a new download-progress subscription registered through
    // addSubscription, and the share content request for the given post and network.
    fun shareOnNetwork(type: SocialPostType, postId: String) {
        Timber.d("VM share")
        fileDownloadManager.downloadProgress
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // type is captured from this call, so every progress value from this subscription
                // carries that network's header; for example, FACEBOOK_PAGES shows the
                // FacebookBusiness header.
                downloadProgressData.value = it to when (type){
                    SocialPostType.FACEBOOK ->  DialogHeaderType.Facebook
                    SocialPostType.LINKEDIN ->  DialogHeaderType.LinkedIn
                    SocialPostType.TWITTER -> DialogHeaderType.Twitter
                    SocialPostType.INSTAGRAM -> DialogHeaderType.Instagram
                    SocialPostType.FACEBOOK_PAGES -> DialogHeaderType.FacebookBusiness
                    SocialPostType.NATIVE_SHARE -> DialogHeaderType.NativeShare
                }
            }, { Timber.e(it) })
            .also { addSubscription(it) }
        // The second lambda only logs the loading state; the trailing one receives the
        // SharePostData and publishes it to the view.
        consume(sharePostUseCase.getSharePost(postId, type), { Timber.d("Share on network loading $it") }) {
            Timber.d("VM share result $it")
            sharePostEvent.value = it
        }
    }

    fun saveSharedPost(postDto: PostDto) {
        Timber.d("VM share save $postDto")
        // Native share posts are never saved here; only the analytics below runs for them.
        if (postDto.postEntity.socialPostType != SocialPostType.NATIVE_SHARE) {
            consume(sharePostUseCase.saveSharedPost(postDto)) {
                if (postDto.postEntity.socialPostType == SocialPostType.NATIVE_SHARE) {
                    dismissEvent.call()
                }
            }
        }

        // Analytics runs for every type, whether or not a save was started above, and right away
        // rather than after the save completes.
        val network = when (postDto.postEntity.socialPostType) {
            SocialPostType.FACEBOOK -> FCAnalyticsNetwork.FACEBOOK
            SocialPostType.LINKEDIN -> FCAnalyticsNetwork.LINKED_IN
            SocialPostType.TWITTER -> FCAnalyticsNetwork.TWITTER
            SocialPostType.INSTAGRAM -> FCAnalyticsNetwork.INSTAGRAM
            SocialPostType.FACEBOOK_PAGES -> FCAnalyticsNetwork.FACEBOOK_BUSINESS
            SocialPostType.NATIVE_SHARE -> FCAnalyticsNetwork.NATIVE_SHARE
        }
        // The first matching case wins, so a link outranks media. A post with a link_url and two
        // images is LINK_POST, and a single video is VIDEO_POST. A video plus an image is
        // MULTI_IMAGE_POST. A null shareMedia counts as zero items and falls through to TEXT_POST
        // unless a link is set.
        val type = when {
            postDto.postEntity.link_url != null -> FCAnalyticsShareType.LINK_POST
            (postDto.shareMedia?.size ?: 0) > 1 -> FCAnalyticsShareType.MULTI_IMAGE_POST
            postDto.shareMedia?.any { it.mediaType == MediaType.Video } == true -> FCAnalyticsShareType.VIDEO_POST
            postDto.shareMedia?.any { it.mediaType == MediaType.Image } == true -> FCAnalyticsShareType.IMAGE_POST
            else -> FCAnalyticsShareType.TEXT_POST
        }
        fcAnalyticsWrapper.trackProduct(FCAnalyticsProductTracking.PostShared(FCAnalyticsProperties.PostShared(network = network, type = type)))
    }

    // Reported as the screen view event for this view model.
    override fun getScreenViewEvent(): AnalyticsEvent = AnalyticsEvent.SHARE_POST_START
}
