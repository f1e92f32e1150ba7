/*
 * Backs the already-shared screen. On creation it subscribes to the paged post stream from the
 * discover use case, points that use case at the AlreadyShared filter, and maps its network states
 * onto the base loading flag. Retry and refresh are forwarded to the same use case, and the use
 * case is cleared when this view model is destroyed.
 */
package com.valsavel.mobile.socialshare.newLook.alreadyShared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverItem
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverUseCase
import com.valsavel.mobile.socialshare.newLook.discover.NetworkState
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.utils.subscribeBoth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AlreadyShardViewModel @Inject constructor(
    errorDialogDataMapper: ErrorDialogDataMapper,
    analyticsManager: AnalyticsManager,
    private val discoverUseCase: DiscoverUseCase
) : BaseViewModel(errorDialogDataMapper, analyticsManager) {

    override fun getScreenViewEvent() = AnalyticsEvent.PROFILE

    private val _sharePostsData = MutableLiveData<PagedList<DiscoverItem>>(null)
    val sharePostsData: LiveData<PagedList<DiscoverItem>> = _sharePostsData

    init {
        // Results are observed on the main thread because LiveData.value may only be set there.
        discoverUseCase.createPagedData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _sharePostsData.value = it }
            .also { addSubscription(it) }
        discoverUseCase.switchSource(FilterType.AlreadyShared)

        addSubscription(
            discoverUseCase.observeNetworkState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBoth(
                    { handleNetworkState(it) },
                    {
                        // A stream error is treated as a FAILED state, which clears the loading
                        // flag, and is also passed to the base failure handling.
                        handleNetworkState(NetworkState.FAILED)
                        handleFailure(it)
                    }
                )
        )
    }

    override fun retry() {
        discoverUseCase.retry()
    }

    override fun onCleared() {
        super.onCleared()
        discoverUseCase.clear()
    }

    private fun handleNetworkState(networkState: NetworkState) {
        // Only the first page load shows the spinner. Later page loads, completion, an empty feed
        // and failure all clear it.
        when (networkState) {
            NetworkState.RUNNING_INITIAL -> isLoading.value = true
            NetworkState.RUNNING -> isLoading.value = false
            NetworkState.FINISHED -> isLoading.value = false
            NetworkState.FINISHED_INITIAL -> isLoading.value = false
            NetworkState.EMPTY_FEED -> isLoading.value = false
            NetworkState.FAILED -> isLoading.value = false
        }
    }

    fun onRefresh() {
        discoverUseCase.refresh()
    }
}
