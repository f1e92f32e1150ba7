/*
 * Drives the post details screen: onDisplayPost stores the post id and related flag, marks the
 * post seen, then fetches its details, previews and share post types, each result published to its
 * own LiveData for the view to observe. Once details arrive, an open event is tracked and related
 * posts are fetched by the post's interest titles. onDisplayPost must run before
 * togglePostVisiblity or refresh, since both read the stored postId.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import androidx.lifecycle.MutableLiveData

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProductTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProperties
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.discover.RelatedItem
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper

import javax.inject.Inject

import timber.log.Timber

class DiscoverDetailsViewModel @Inject constructor(
    private val discoverDetailsUseCase: DiscoverDetailsUseCase,
    private val fcAnalyticsWrapper: FCAnalyticsWrapper, errorDialogDataMapper: ErrorDialogDataMapper, analyticsManager: AnalyticsManager
) : BaseViewModel(errorDialogDataMapper, analyticsManager) {

    companion object {
        /**
         * Related posts are requested as this plus one (6) so that, once the displayed post is
         * filtered out if it comes back, five others can still remain.
         */
        private const val MaxRelatedItems = 5
    }

    val postItemData = MutableLiveData<DiscoverDetailsData>()
    val socialPostTypesData = MutableLiveData<List<SelectedPostTypeItem>>()

    val previewListData = MutableLiveData<List<PreviewData>>()
    val relatedListData = MutableLiveData<List<RelatedItem>>()

    private var isRelated: Boolean = false
    /**
     * Lateinit and set only by onDisplayPost; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var postId: String

    fun onDisplayPost(postId: String, isRelated: Boolean) {
        this.postId = postId
        this.isRelated = isRelated
        consume(discoverDetailsUseCase.setPostSeen(postId)) { Timber.d("Post set as seen $postId") }
        consume(discoverDetailsUseCase.getDetailById(postId)) {
            postItemData.value = it

            // The first property is true for any non-zero expiresInDays, including negative
            // values; the second is the number of interest titles.
            fcAnalyticsWrapper.trackProduct(FCAnalyticsProductTracking.PostOpen(FCAnalyticsProperties.PostOpen(it.expiresInDays != 0, it.interestTitles.size)))
            // A post opened from a related list gets an empty related list instead of a fetch, so
            // related screens never load further related posts.
            if (isRelated) relatedListData.value = listOf()
            else consume(discoverDetailsUseCase.getRelatedPosts(MaxRelatedItems + 1, it.interestTitles)) { relatedList -> relatedListData.value = relatedList.filter { relatedItem -> relatedItem.id != postId } }
        }
        consume(discoverDetailsUseCase.getPreviewList(postId)) {previewListData.value = it}
        consumeNoLoader(discoverDetailsUseCase.getPostTypesById(postId)) { socialPostTypesData.value = it}
    }

    /**
     * The argument is the current hidden state and the call flips it: true calls showPost, false
     * calls hidePost, with the result discarded.
     */
    fun togglePostVisiblity(isHidden: Boolean) {
        when {
            isHidden -> {
                consume(discoverDetailsUseCase.showPost(postId)) { }
            }

            !isHidden -> {
                consume(discoverDetailsUseCase.hidePost(postId)) { }
            }
        }
    }

    override fun getScreenViewEvent(): AnalyticsEvent {
        return AnalyticsEvent.POST_DETAILS
    }

    /**
     * Replays onDisplayPost with the last id and flag, so every fetch and the open analytics event
     * run again.
     */
    fun refresh(){
        onDisplayPost(postId,isRelated)
    }
}
