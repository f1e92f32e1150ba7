/*
 * Turns the stored data for one discover post into values a screen can show: details, a media
 * preview list, the post's types with a "shared" flag, and related posts. Most calls load the post
 * by id through DiscoverRepository and map the value inside its Result wrapper. Two calls first
 * make another request and combine it with that load: getPostTypesById asks PostRepository which
 * networks the current user shared on, and getRelatedPosts fetches the interests list to turn
 * titles into ids. Seen, hide and show calls go straight to the repository.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.dateTimeMapper.DateTimeMapper
import com.valsavel.mobile.socialshare.newLook.discover.RelatedItem
import com.valsavel.mobile.socialshare.newLook.discover.transformToRelated
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MediaItemType
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRemoteDataSource
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository
import com.valsavel.mobile.socialshare.utils.flatMapBoth
import com.valsavel.mobile.socialshare.utils.flatMapResult
import com.valsavel.mobile.socialshare.utils.mapResult

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscoverDetailsUseCase @Inject constructor(
    private val discoverRepository: DiscoverRepository,
    private val postRepository: PostRepository,
    private val dateTimeMapper: DateTimeMapper,
    private val apiKeyManager: ApiKeyManager,
    private val interestsRemoteDataSource: InterestsRemoteDataSource) {

    private val subscription = CompositeDisposable()

    fun getDetailById (postId: String): Single<Result<DiscoverDetailsData>>{
        return discoverRepository.loadById(postId)
            .mapResult { toDetails(it) }
    }

    fun getPreviewList(postId: String): Single<Result<List<PreviewData>>> {
        return discoverRepository.loadById(postId)
            .mapResult {
                // The post's own media wins if it has two or more items. Otherwise the first
                // social post with more than one item is used. Example: the post has 1 item and a
                // social post has 3, so the preview shows those 3. If no list qualifies, the
                // post's own list is used even if it is empty.
                it.mediaItems.takeIf { it.size > 1} ?:
                it.socialPosts.find { it.mediaItems.size > 1 }?.mediaItems ?: it.mediaItems }
            .mapResult { it.map {
                // This `when` is an expression over MediaItemType, so adding a new enum value
                // needs a new branch here. Both branches reuse the item's URL unchanged.
                when (it.type) {
                    MediaItemType.IMAGE -> PreviewData.Image(it.url)
                    MediaItemType.VIDEO -> PreviewData.Video(it.url)
                }
            }}
    }

    fun getPostTypesById(postId: String): Flowable<Result<List<SelectedPostTypeItem>>> {
        // The first lambda receives the SocialPostType list the user shared on and marks matching
        // types. The other branch gets no list, so every type comes out unflagged.
        return postRepository.didSharePostOnNetwork(
                postId = postId,
                userId = apiKeyManager.requiresUserId)
                .flatMapBoth(
                        r = { list ->
                            discoverRepository.loadById(postId)
                                .mapResult { transformPost(it, list) }
                                .toFlowable()},
                        f = {
                            discoverRepository.loadById(postId)
                                .mapResult { transformPost(it) }
                                .toFlowable()
                        })
    }
    // The post keeps its interests' titles; the related query takes their ids, looked up in the interests list.
    fun getRelatedPosts(maxCount: Int, interests: List<String>): Single<Result<List<RelatedItem>>> {
       // Titles are matched exactly. Titles missing from the fetched list are dropped, so when
       // none match, loadRelatedPosts gets an empty id list.
       return interestsRemoteDataSource.fetchInterestEntity()
            .flatMapResult { all -> discoverRepository.loadRelatedPosts(maxCount, all.filter { it.title in interests }.map { it.id }) }
            .mapResult { it.list.map { it.transformToRelated() } }
    }


    /**
     * Returns one item per social post, in order and with duplicates kept, each flagged false.
     */
    internal fun transformPost(entity: DiscoverEntity): List<SelectedPostTypeItem>{
        return entity.socialPosts.map { it.socialPostType }
            .map { SelectedPostTypeItem(it, false) }
    }
    /**
     * An item is flagged when its type appears in `list`, compared by equality. Example: posts of
     * types [A, B] and list [B] give A=false, B=true.
     */
    internal fun transformPost(entity: DiscoverEntity, list : List<SocialPostType>): List<SelectedPostTypeItem>{
        return entity.socialPosts.map { it.socialPostType }
                .map { SelectedPostTypeItem(it, list.contains(it) )}
    }

    /**
     * Only expiresInDays is derived, as the days until postExpirationTime computed by
     * dateTimeMapper. The other fields are copied as they are.
     */
    private fun toDetails(discoverEntity: DiscoverEntity): DiscoverDetailsData{
        return DiscoverDetailsData(
            title = discoverEntity.title,
            expiresInDays = dateTimeMapper.getDayesBetween(discoverEntity.postExpirationTime),
            description = discoverEntity.description,
            postImage = discoverEntity.postImageUrl,
            postVideo = discoverEntity.postVideoUrl,
            interestTitles = discoverEntity.interestTitles)
    }

    fun setPostSeen(postId: String): Single<Result<Boolean>> {
        return discoverRepository.setPostSeen(postId)
    }

    /**
     * Both hidePost and showPost pass a fixed true as the second argument.
     */
    fun hidePost(postId: String): Single<Result<Boolean>> {
        return discoverRepository.hidePost(postId, true)
    }

    fun showPost(postId: String): Single<Result<Boolean>> {
        return discoverRepository.showPost(postId, true)
    }
}
