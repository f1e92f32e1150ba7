/*
 * Builds the shareable content for a post on a chosen social network, and saves posts once they
 * are shared. getSharePost picks a per-network path by SocialPostType. Each path downloads the
 * post through download, which checks connectivity when the returned Single is subscribed. It then
 * turns the downloaded PostDto into SharePostData with that network's content worker. Offline
 * subscribers get a NETWORK_EXCEPTION failure inside Result rather than an error signal.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.FacebookContentWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.FacebookPageContentWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.InstagramContentWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.LinkedInContentWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.NativeShareContentWorker
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.contentWorkers.TwitterContentWorker
import com.valsavel.mobile.socialshare.utils.mapResult

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharePostUseCase
@Inject
constructor(
    private val networkHandler: NetworkHandler,
    private val downloadPostByTypeUseCase: DownloadPostByTypeUseCase,
    private val facebookContentWorker: FacebookContentWorker,
    private val instagramContentWorker: InstagramContentWorker,
    private val twitterContentWorker: TwitterContentWorker,
    private val linkedInContentWorker: LinkedInContentWorker,
    private val facebookPageContentWorker: FacebookPageContentWorker,
    private val nativeShareContentWorker: NativeShareContentWorker,
    private val postRepository: PostRepository
) {
    // This when is an expression with no else branch, so every SocialPostType needs a case here,
    // and a new enum value will not compile until it gets one. Each branch passes the same type to
    // download, so the fetch and the content worker always match.
    fun getSharePost(
        postId: String,
        type: SocialPostType
    ): Single<Result<SharePostData>> = when (type) {
        SocialPostType.FACEBOOK -> getShareFacebook(postId)
        SocialPostType.LINKEDIN -> getShareLinkedIn(postId)
        SocialPostType.TWITTER -> getShareTwitter(postId)
        SocialPostType.INSTAGRAM -> getShareInstagram(postId)
        SocialPostType.FACEBOOK_PAGES -> getShareFacebookPage(postId)
        SocialPostType.NATIVE_SHARE -> getNativeShare(postId)
    }

    // Delegates straight to the repository with no connectivity check, unlike the share paths.
    fun saveSharedPost(postDto: PostDto): Single<Result<PostDto>> = postRepository.savePost(postDto)

    // The getShare methods differ only in the type sent to the fetch and in which worker's
    // transform turns the PostDto into SharePostData.
    private fun getShareFacebook(postId: String) =
        download(postId, SocialPostType.FACEBOOK) {
            facebookContentWorker.transform(
                it
            )
        }

    private fun getShareInstagram(postId: String) =
        download(postId, SocialPostType.INSTAGRAM) {
            instagramContentWorker.transform(
                it
            )
        }

    private fun getShareTwitter(postId: String) =
        download(postId, SocialPostType.TWITTER) {
            twitterContentWorker.transform(
                it
            )
        }

    private fun getShareLinkedIn(postId: String) =
        download(postId, SocialPostType.LINKEDIN) {
            linkedInContentWorker.transform(
                it
            )
        }

    private fun getShareFacebookPage(postId: String) =
        download(postId, SocialPostType.FACEBOOK_PAGES) {
            facebookPageContentWorker.transform(
                it
            )
        }

    private fun getNativeShare(postId: String) =
        download(postId, SocialPostType.NATIVE_SHARE) {
            nativeShareContentWorker.transform(
                it
            )
        }

    // fetchPostByType runs as soon as download is called, because it is evaluated as an argument;
    // defered only delays subscribing to the Single it returns. mapResult applies transform to the
    // downloaded PostDto, so callers get a Result of SharePostData.
    private fun download(
        postId: String,
        type: SocialPostType,
        transform: (PostDto) -> SharePostData
    ): Single<Result<SharePostData>> =
        networkHandler.defered(downloadPostByTypeUseCase.fetchPostByType(postId, type)).mapResult(transform)

    // When offline, emits a network failure instead of subscribing to the given source.
    private fun <T> NetworkHandler.defered(single: Single<Result<T>>): Single<Result<T>> =
        Single.defer {
            // Connectivity is read on each subscription, not when the Single is built, so a Single
            // created offline still fetches if the device is online by the time it is subscribed.
            // The failure arrives as a successful Single holding a left Result, so downstream code
            // sees it through the Result and not through onError.
            if (notConnected()) Single.just(Result.left(Failure.create(FailureType.NETWORK_EXCEPTION)))
            else single
        }
}
