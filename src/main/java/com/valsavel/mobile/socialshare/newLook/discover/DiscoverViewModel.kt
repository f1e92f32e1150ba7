/*
 * Holds the discover screen state and forwards user actions to `DiscoverUseCase`. On creation it
 * subscribes to the interests, user details, network state, search reports and avatar. It then
 * waits for the first debounced interest list before building the paged feed exactly once. Later
 * interest changes only update the filter on the factory. Network states are mapped onto the
 * loader, empty-feed and error state. The current `filterType` decides how hide/show and
 * post-detail actions behave and which analytics filter is reported.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsFilter
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProductTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProperties
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.newLook.feedFilter.SelectableInterest
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager
import com.valsavel.mobile.socialshare.newLook.userRepository.UserAvatar
import com.valsavel.mobile.socialshare.utils.subscribeBoth
import com.valsavel.mobile.socialshare.utils.liveEvents.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * In milliseconds; interest changes arriving within 500 ms of each other collapse to the last one.
 */
private const val INTEREST_SELECTION_DEBOUNCE = 500L

class DiscoverViewModel @Inject constructor(
    private val discoverUseCase: DiscoverUseCase,
    private val fcAnalyticsWrapper: FCAnalyticsWrapper,
    fileDownloadManager: FileDownloadManager,
    errorDialogDataMapper: ErrorDialogDataMapper,
    analyticsManager: AnalyticsManager
) : BaseViewModel(errorDialogDataMapper, analyticsManager) {

    val sharePostsData: LiveData<PagedList<DiscoverItem>> get() = _sharePostsData
    private val _sharePostsData = MutableLiveData<PagedList<DiscoverItem>>(null)

    /**
     * Set only by `handleNetworkState`, from each network state the factory reports.
     */
    val showNoItemsLoadedEvent = MutableLiveData<EmptyFeedEvent>()

    val scrollToTopEvent = SingleLiveEvent<Unit>()

    val userAvatarData = MutableLiveData<UserAvatar>()
    val userCustomerName = MutableLiveData<String>()

    val showFilterDialog = SingleLiveEvent<FilterDialogEvent>()
    val showPostDetails = SingleLiveEvent<Pair<String, Boolean?>>()
    val newInterests = SingleLiveEvent<List<NewInterest>>()

    /**
     * Changed only by `changeFilter`; `togglePostViability`, `showPostDetails` and the filter
     * dialog all branch on it.
     */
    private var filterType: FilterType = FilterType.NoFilter
    /**
     * A StateFlow emits its initial empty list and skips values equal to the current one. So if
     * the repository does not deliver within the debounce window, the feed is first built with an
     * empty filter.
     */
    private val _selectableInterests = MutableStateFlow<List<SelectableInterest>>(listOf())

    init {
        consumeNoLoader(discoverUseCase.observeSelectableInterests()) {
            // Each repository emission replaces the flow value and restarts the debounce window.
            _selectableInterests.value = it
        }

        consume(discoverUseCase.loadUserDetails()) {
            userCustomerName.value = it.ownerCustomerName
            // Set inside the user-details callback, so the new-interest check runs only after the
            // user details arrive.
            loadNewInterests()
        }

        subscribeNetworkState()
        subscribeSearchAnalyticsReport()
        loadUserAvatar()

        fileDownloadManager.deleteDownloads()

        viewModelScope.launch {
            // The paged feed is created only once, on the first debounced interest selection
            @OptIn(FlowPreview::class)
            _selectableInterests
                .debounce(INTEREST_SELECTION_DEBOUNCE)
                .collect { interests ->
                    discoverUseCase.setSelectableInterest(interests)
                    // Guards against building a second paged stream. Later selections only change
                    // the factory's interest filter through the call above.
                    if (_sharePostsData.value == null) {
                        addSubscription(
                            discoverUseCase.createPagedData()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { _sharePostsData.value = it }
                        )
                    }
                }
        }
    }

    fun newInterestsShown() {
        discoverUseCase.newInterestsShown()
    }

    fun activateNewInterests() {
        // If no new interests were ever posted, an empty list is sent.
        consume(discoverUseCase.activateNewInterests(newInterests.value.orEmpty())) {
            Timber.i("New interests are activated...")
        }
    }

    private fun loadNewInterests() {
        consume(discoverUseCase.loadNewInterests()) {
            newInterests.value = it
        }
    }

    private fun loadUserAvatar() {
        consumeNoLoader(discoverUseCase.loadUserAvatar()) {
            userAvatarData.value = it
        }
    }

    private fun subscribeNetworkState() {
        addSubscription(
            discoverUseCase.observeNetworkState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBoth({ networkState ->
                    Timber.d("NE7W: $networkState")
                    // Every network state reported by the factory drives the loader and the
                    // empty-feed/error UI.
                    handleNetworkState(networkState)
                }, { failure ->
                    Timber.d("NE7W: error: $failure")
                    // Failures from the state stream itself take the same error path as a FAILED
                    // state.
                    handleFailure(failure)
                })
        )
    }

    private fun subscribeSearchAnalyticsReport() {
        addSubscription(
            discoverUseCase.observeSearchAnalyticsReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBoth({ report ->
                    Timber.d("Analytics Report $report")
                    // Each search report becomes one product analytics event.
                    reportPostSearched(report)
                }, { failure ->
                    Timber.d("Analytics Report Failure: $failure")
                })
        )
    }

    private fun handleNetworkState(networkState: NetworkState) {
        when (networkState) {
            // The loader is shown only for the initial load; RUNNING, for later pages, turns it
            // off instead.
            NetworkState.RUNNING_INITIAL -> isLoading.value = true
            NetworkState.RUNNING -> isLoading.value = false
            NetworkState.FINISHED -> {
                isLoading.value = false
                showNoItemsLoadedEvent.value = EmptyFeedEvent.None
                clearError()
            }
            NetworkState.FINISHED_INITIAL -> {
                isLoading.value = false
                showNoItemsLoadedEvent.value = EmptyFeedEvent.None
                clearError()
            }
            NetworkState.FAILED -> {
                isLoading.value = false
                // When FAILED carries no failure, nothing is handled here, and unlike the other
                // terminal states the error is not cleared.
                networkState.failure?.let {
                    handleFailure(it)
                }
                showNoItemsLoadedEvent.value = EmptyFeedEvent.None
            }
            NetworkState.EMPTY_FEED ->  {
                isLoading.value = false
                // NoFilter gives NoPostsAvailable. HiddenPosts, AlreadyShared or a null filter
                // type give ChangeFilter, since each differs from NoFilter.
                showNoItemsLoadedEvent.value =
                    if (networkState.filterType == FilterType.NoFilter) {
                        EmptyFeedEvent.NoPostsAvailable
                    } else {
                        EmptyFeedEvent.ChangeFilter
                    }
                clearError()
            }
        }
    }

    fun triggerFilterDialog() {
        // Takes a snapshot of the current filter and interest list at the moment the dialog is
        // requested.
        showFilterDialog.value = FilterDialogEvent(filterType, _selectableInterests.value)
    }

    fun onRefresh() {
        discoverUseCase.refresh()
    }

    fun invalidate() {
        discoverUseCase.invalidate()
    }

    fun changeFilter(filterType: FilterType) {
        this.filterType = filterType
        // The field is updated first, so later toggle and detail calls use the new filter even
        // while the source is switching.
        discoverUseCase.switchSource(filterType)
        reportFilterChange(filterType)
    }

    override fun retry() {
        discoverUseCase.retry()
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the shared factory when this view model is cleared, after the base class has run
        // its own cleanup.
        discoverUseCase.clear()
    }

    override fun getScreenViewEvent(): AnalyticsEvent = AnalyticsEvent.DISCOVER

    fun changeSelectedInterests(selectableInterests: List<SelectableInterest>) {
        // Goes through the debounced collector, not straight to the use case.
        _selectableInterests.value = selectableInterests
    }

    fun onSearch(query: String) {
        discoverUseCase.search(query)
    }

    fun togglePostViability(postId: String) {
        // NoFilter hides the post and HiddenPosts restores it; under the remaining filter,
        // AlreadyShared, the call throws.
        when (filterType) {
            FilterType.NoFilter -> {
                consume(discoverUseCase.hidePost(postId)) {
                    Timber.d("DVM hide post $postId hidden")
                }
            }
            FilterType.HiddenPosts -> {
                consume(discoverUseCase.showPost(postId)) {
                    Timber.d("DVM show post $postId hidden")
                }
            }
            else -> {
                throw IllegalArgumentException("Filtering not supported")
            }
        }
    }

    fun showPostDetails(postId: String) {
        // The Boolean tells the screen the post's hidden state: false for the normal feed, true
        // for hidden posts, and null for any other filter.
        when (filterType) {
            FilterType.NoFilter -> showPostDetails.value = Pair(postId, false)
            FilterType.HiddenPosts -> showPostDetails.value = Pair(postId, true)
            else -> showPostDetails.value = Pair(postId, null)
        }
    }

    private fun reportFilterChange(filterType: FilterType) {
        // An exhaustive `when` expression over the three filter types, so adding a FilterType
        // requires a branch here.
        val filterChanged = when (filterType) {
            FilterType.NoFilter -> FCAnalyticsProductTracking.FilterChanged(FCAnalyticsProperties.FilterChanged(FCAnalyticsFilter.POSTS))
            FilterType.HiddenPosts -> FCAnalyticsProductTracking.FilterChanged(FCAnalyticsProperties.FilterChanged(FCAnalyticsFilter.TRASHED_POSTS))
            FilterType.AlreadyShared -> FCAnalyticsProductTracking.FilterChanged(FCAnalyticsProperties.FilterChanged(FCAnalyticsFilter.SHARED_POSTS))
        }
        fcAnalyticsWrapper.trackProduct(filterChanged)
    }

    private fun reportPostSearched(analyticsReport: SearchAnalyticsReport) {
        // Sends the result count together with the search term that produced it.
        fcAnalyticsWrapper.trackProduct(
            FCAnalyticsProductTracking.PostSearched(
                FCAnalyticsProperties.PostSearched(analyticsReport.totalItemCount, analyticsReport.searchTerm)
            )
        )
    }
}
