/*
 * Loads discover items page by page for a paged list. Each load asks the repository for a stored
 * page, turns the response into items with the hidden flag and sets a network state. It then
 * passes the items and the next-page key to the paging callback. The first load fixes the page
 * size for later loads, and failures from either load go to the shared handler.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import androidx.paging.PageKeyedDataSource

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverResponse
import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.utils.mapResult
import com.valsavel.mobile.socialshare.utils.subscribeBoth

import io.reactivex.Completable

class DiscoverDataSource(
    private val discoverRepository: DiscoverRepository,
    private val interestsFilter: List<String>,
    private val searchQuery: String,
    private val hidden: Boolean
) : BaseFeedSource<DiscoverItem>() {

    /**
     * Starts at -1 and becomes the first page's item count, so each later load asks for that size.
     * For example, a first page of 20 items makes every loadAfter request 20.
     */
    private var loadSize: Int = -1

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, DiscoverItem>
    ) {
        // The first load always asks for page 1 and passes null as the previous key, because
        // loadBefore never loads anything.
        compositeDisposable.add(discoverRepository.loadPersistedPage(1, loadSize, interestsFilter, searchQuery, hidden)
            .mapResult(::transform)
            .applyNetworkState {
                // An empty first page is reported as an empty state for the current filter:
                // HiddenPosts when hidden, NoFilter otherwise.
                if (it.list.isEmpty()) {
                    NetworkState.empty(if (hidden) FilterType.HiddenPosts else FilterType.NoFilter)
                } else {
                    NetworkState.FINISHED_INITIAL
                }
            }
            .subscribeBoth({
                loadSize = it.list.size
                callback.onResult(it.list, null, it.nextPage)

                // Search analytics fire only on the first load and only for a non-blank query,
                // reporting the server's total count, not the page size.
                if (searchQuery.isNotBlank()) {
                    searchAnalyticsEvent.onNext(SearchAnalyticsReport(searchQuery, it.totalCount))
                }
            }, { failure: Failure ->
                failure.handle(params, callback)
            }))
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, DiscoverItem>
    ) {
        //Nothing to do here
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, DiscoverItem>
    ) {
        // params.key is the nextPage returned by the previous load.
        compositeDisposable.add(discoverRepository.loadPersistedPage(params.key, loadSize, interestsFilter, searchQuery, hidden)
            .mapResult(::transform)
            .applyNetworkState {
                NetworkState.FINISHED
            }
            .subscribeBoth({
                callback.onResult(it.list, it.nextPage)
            }, { failure: Failure ->
                failure.handle(params, callback)
            }))
    }

    private fun transform(response: DiscoverResponse): DiscoverPage {
        // Every item is converted with this source's hidden flag.
        val list = response.list.map { it.transform(hidden) }

        return DiscoverPage(list, response.nextPage, response.totalCount)
    }

    override fun hardReset(): Completable {
        return discoverRepository.deleteAll()
    }
}
