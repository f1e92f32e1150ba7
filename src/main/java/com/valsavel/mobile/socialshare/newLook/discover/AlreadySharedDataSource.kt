/*
 * Pages already-shared posts from PostRepository into a PageKeyedDataSource for the discover feed.
 * loadInitial asks for page 1 and records how many posts came back in loadSize, and loadAfter then
 * requests later pages with that count, so loadInitial must run first. Each PostDto becomes an
 * image post or a text post DiscoverItem before the list reaches the paging callback. Progress
 * goes through the inherited applyNetworkState, and failures go through the inherited handle,
 * which stores a retry.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import androidx.paging.PageKeyedDataSource
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MediaItemType
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.MediaType
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.ShareMedia
import com.valsavel.mobile.socialshare.utils.mapResult
import com.valsavel.mobile.socialshare.utils.subscribeBoth
import io.reactivex.Completable
import timber.log.Timber

class AlreadySharedDataSource(
        private val postRepository: PostRepository
) : BaseFeedSource<DiscoverItem>() {

    /**
     * Page size used by loadAfter. It starts at 25, but each successful loadInitial overwrites it
     * with the size of the first page, so a first page of 12 posts makes every later request ask
     * for 12.
     */
    private var loadSize = 25

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, DiscoverItem>) {
        // The first request always asks for page 1 with a size argument of -1 and ignores
        // params.requestedLoadSize. The posts are mapped to DiscoverItems before the network state
        // is chosen.
        compositeDisposable.add(
                postRepository.loadPersistantPage(1, -1)
                        .mapResult { it.transform() }
                        .applyNetworkState {
                            // An empty first page is reported as the AlreadyShared empty state
                            // instead of FINISHED_INITIAL.
                            if (it.isEmpty()) {
                                NetworkState.empty(FilterType.AlreadyShared)
                            } else {
                                NetworkState.FINISHED_INITIAL
                            }
                        }
                        .subscribeBoth(
                                {
                                    loadSize = it.size

                                    it.forEach {
                                        Timber.d("4R51B: ${it.analyticsId}")
                                    }
                                    // The previous key is null, so pages are only appended after
                                    // this. Next key 2 is the first key loadAfter receives.
                                    callback.onResult(it, null, 2)
                                },
                                { it.handle(params, callback) }
                        )
        )
    }

    /**
     * Loads page params.key with the size learned by loadInitial, then passes key + 1 onward. For
     * example, key 2 loads page 2 and hands 3 to the next call.
     */
    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, DiscoverItem>) {
        compositeDisposable.add(
                postRepository.loadPersistantPage(params.key, loadSize)
                        .mapResult { it.transform() }
                        .applyNetworkState { NetworkState.FINISHED }
                        .subscribeBoth(
                                {
                                    it.forEach {
                                        Timber.d("4R514: ${it.analyticsId}")
                                    }
                                    callback.onResult(it, params.key + 1)
                                },
                                { it.handle(params, callback) }
                        )
        )
    }

    /**
     * Left empty: loadInitial gives no previous key, so nothing is ever prepended.
     */
    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, DiscoverItem>) {
    }


    private fun List<PostDto>.transform(): List<DiscoverItem> = map {
        it.transform()
    }

    /**
     * The kind of item depends on postImageUrl. When it is set, the result is a DiscoverItemPost
     * carrying the URL and the mapped media, or an empty media list if shareMedia is null. When it
     * is null, the result is a DiscoverItemPostText with neither. Each isShow flag is true only
     * for its matching socialPostType, so a FACEBOOK post sets only isShowFacebook, and any other
     * type leaves all four false. Both kinds take id from templateId and analyticsId from postId,
     * and have no interests, isNewPost false and isHidden null.
     */
    private fun PostDto.transform(): DiscoverItem {
        return if (postEntity.postImageUrl != null) {
            DiscoverItem.DiscoverItemPost(
                    id = postEntity.templateId.toString(),
                    analyticsId = postEntity.postId,
                    postImageUrl = postEntity.postImageUrl,
                    date = postEntity.date,
                    title = postEntity.title,
                    description = postEntity.description,
                    isShowTwitter = postEntity.socialPostType == SocialPostType.TWITTER,
                    isShowFacebook = postEntity.socialPostType == SocialPostType.FACEBOOK,
                    isShowLinkedIn = postEntity.socialPostType == SocialPostType.LINKEDIN,
                    isShowInstagram = postEntity.socialPostType == SocialPostType.INSTAGRAM,
                    interestTitles = emptyList(),
                    isNewPost = false,
                    isHidden = null,
                    mediaItems = shareMedia?.map { it.toDiscoveryItemMedia() }.orEmpty()
            )
        } else {
            DiscoverItem.DiscoverItemPostText(
                    id = postEntity.templateId.toString(),
                    analyticsId = postEntity.postId,
                    date = postEntity.date,
                    title = postEntity.title,
                    description = postEntity.description,
                    isShowTwitter = postEntity.socialPostType == SocialPostType.TWITTER,
                    isShowFacebook = postEntity.socialPostType == SocialPostType.FACEBOOK,
                    isShowLinkedIn = postEntity.socialPostType == SocialPostType.LINKEDIN,
                    isShowInstagram = postEntity.socialPostType == SocialPostType.INSTAGRAM,
                    interestTitles = emptyList(),
                    isNewPost = false,
                    isHidden = null
            )
        }
    }

    /**
     * Clears stored posts by returning the repository's deleteAll Completable.
     */
    override fun hardReset(): Completable {
        return postRepository.deleteAll()
    }

    /**
     * A mediaType of MediaType.Video maps to VIDEO and every other media type maps to IMAGE. The
     * file and originalUrl carry over unchanged.
     */
    private fun ShareMedia.toDiscoveryItemMedia(): DiscoveryItemMedia = DiscoveryItemMedia(
            type = if (mediaType is MediaType.Video) {
                MediaItemType.VIDEO
            } else {
                MediaItemType.IMAGE
            },
            file = file,
            url = originalUrl
    )
}
